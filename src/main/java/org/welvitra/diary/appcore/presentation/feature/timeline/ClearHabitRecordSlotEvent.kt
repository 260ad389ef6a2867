/*
 * Data-class timeline event with the same three fields as CheckHabitRecordSlotEvent: habit, date
 * and slot index.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.entity.habit.Habit

data class ClearHabitRecordSlotEvent(val habit: Habit, val date: DateTimeDate, val slotIndex: Int) : TimelineEvent()
