/*
 * Event carrying the new interval for the number-of-days-per-period schedule.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

data class NumberOfDayPerPeriodIntervalChangedEvent(val interval: Int) : EditHabitEvent()
