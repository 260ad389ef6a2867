/*
 * Event carrying the start date offset for the number-of-days-per-period schedule.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

data class NumberOfDayPerPeriodStartDateOffsetChangedEvent(val startDateOffset: Int) : EditHabitEvent()
