/*
 * Edit-habit event carrying the new start date offset for the days-per-period schedule, as an Int.
 */
package org.welvitra.diary.feature.editHabit

data class NumberOfDayPerPeriodStartDateOffsetChangedEvent(val startDateOffset: Int) : EditHabitEvent()
