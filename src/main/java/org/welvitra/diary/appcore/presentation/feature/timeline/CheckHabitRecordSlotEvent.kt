/*
 * Data-class timeline event naming a habit, a date and an integer slot index; equality compares
 * all three.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.entity.habit.Habit

data class CheckHabitRecordSlotEvent(val habit: Habit, val date: DateTimeDate, val slotIndex: Int) : TimelineEvent()
