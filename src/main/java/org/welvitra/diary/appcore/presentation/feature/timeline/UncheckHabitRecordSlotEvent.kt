/*
 * Timeline event that names a habit, a date and the index of the record slot to uncheck on that
 * date.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.entity.habit.Habit

data class UncheckHabitRecordSlotEvent(val habit: Habit, val date: DateTimeDate, val slotIndex: Int) : TimelineEvent()
