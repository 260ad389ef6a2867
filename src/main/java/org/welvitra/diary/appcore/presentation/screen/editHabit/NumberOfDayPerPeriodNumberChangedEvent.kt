/*
 * Event carrying the new day count for the number-of-days-per-period schedule.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

data class NumberOfDayPerPeriodNumberChangedEvent(val number: Int) : EditHabitEvent()
