/*
 * Edit-habit event carrying the PeriodType chosen for the days-per-period schedule.
 */
package org.welvitra.diary.feature.editHabit

import org.welvitra.diary.appcore.entity.habit.PeriodType

data class NumberOfDayPerPeriodPeriodTypeChangedEvent(val periodType: PeriodType) : EditHabitEvent()
