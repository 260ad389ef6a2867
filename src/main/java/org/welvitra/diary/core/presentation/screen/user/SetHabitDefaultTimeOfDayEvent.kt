/*
 * Serializable user event giving a habit string a nullable default time of day.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.TimeOfDaySerializable

@Serializable
data class SetHabitDefaultTimeOfDayEvent(val habit: String, val timeOfDay: TimeOfDaySerializable?) : UserEvent()
