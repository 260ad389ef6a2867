/*
 * Serializable edit-habit event for a change of period type, given as one week-or-not flag.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import kotlinx.serialization.Serializable

@Serializable
data class NumberOfDayPerPeriodPeriodTypeChangedEvent(val isPeriodWeek: Boolean) : EditHabitEvent()
