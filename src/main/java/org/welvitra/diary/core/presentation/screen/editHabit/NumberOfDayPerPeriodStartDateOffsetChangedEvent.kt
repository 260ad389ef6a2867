/*
 * Serializable edit-habit event that carries the new start date offset as a plain integer.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import kotlinx.serialization.Serializable

@Serializable
data class NumberOfDayPerPeriodStartDateOffsetChangedEvent(val startDateOffset: Int) : EditHabitEvent()
