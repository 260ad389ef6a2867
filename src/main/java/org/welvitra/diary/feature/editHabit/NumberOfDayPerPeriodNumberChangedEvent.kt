/*
 * Edit-habit event carrying the new day count for the days-per-period schedule.
 */
package org.welvitra.diary.feature.editHabit

data class NumberOfDayPerPeriodNumberChangedEvent(val number: Int) : EditHabitEvent()
