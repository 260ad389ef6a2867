/*
 * Serializable user event that pairs a habit string with a subtask display mode value.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.SubtaskDisplayModeSerializable

@Serializable
data class SetHabitSubtaskDisplayModeEvent(
    val habit: String,
    val mode: SubtaskDisplayModeSerializable
) : UserEvent()
