/*
 * Edit-habit event carrying the WeekDay list for the schedule; the data class compares lists by
 * their contents.
 */
package org.welvitra.diary.feature.editHabit

import org.welvitra.diary.appcore.entity.habit.WeekDay

data class ScheduleWeekdaysChangedEvent(val weekdays: List<WeekDay>) : EditHabitEvent()
