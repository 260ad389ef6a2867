/*
 * Event carrying the day count for the every-number-of-days schedule.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

data class ScheduleEveryNumberOfDaysNumberOfDaysChangedEvent(val numberOfDays: Int) : EditHabitEvent()
