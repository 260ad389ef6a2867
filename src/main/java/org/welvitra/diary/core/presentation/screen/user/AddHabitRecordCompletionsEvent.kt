/*
 * Serializable user event that records a completion amount, held as a Double, for a habit on one
 * date.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable

@Serializable
data class AddHabitRecordCompletionsEvent(
    val habit: String,
    val date: DateTimeDateSerializable,
    val completions: Double
) : UserEvent()
