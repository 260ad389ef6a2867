/*
 * Serializable edit-habit event that carries one weekday as a WeekDaySerializable value.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import kotlinx.serialization.Serializable
import serializable.WeekDaySerializable

@Serializable
data class ToggleWeekdayEvent(val weekday: WeekDaySerializable) : EditHabitEvent()
