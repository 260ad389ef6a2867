/*
 * Edit-habit event carrying the new interval for the days-per-period schedule, as a plain Int.
 */
package org.welvitra.diary.feature.editHabit

data class NumberOfDayPerPeriodIntervalChangedEvent(val interval: Int) : EditHabitEvent()
