/*
 * Serializable edit-habit event that carries the newly chosen number of days per period.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import kotlinx.serialization.Serializable

@Serializable
data class NumberOfDayPerPeriodNumberChangedEvent(val number: Int) : EditHabitEvent()
