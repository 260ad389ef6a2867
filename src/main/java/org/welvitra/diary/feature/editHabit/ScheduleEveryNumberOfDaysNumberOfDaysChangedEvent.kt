/*
 * Edit-habit event carrying the day count for the every-number-of-days schedule.
 */
package org.welvitra.diary.feature.editHabit

data class ScheduleEveryNumberOfDaysNumberOfDaysChangedEvent(val numberOfDays: Int) : EditHabitEvent()
