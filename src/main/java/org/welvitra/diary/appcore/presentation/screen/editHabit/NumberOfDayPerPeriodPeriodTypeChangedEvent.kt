/*
 * Event carrying the period type chosen for the number-of-days-per-period schedule.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

import org.welvitra.diary.appcore.entity.habit.PeriodType

data class NumberOfDayPerPeriodPeriodTypeChangedEvent(val periodType: PeriodType) : EditHabitEvent()
