/*
 * Serializable user event carrying a habit string, a date and a Double completions count for that
 * date.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable

@Serializable
data class SetHabitRecordCompletionsEvent(
        val habit: String,
        val date: DateTimeDateSerializable,
        val completions: Double) : UserEvent()
