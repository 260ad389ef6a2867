/*
 * Serializable user event that pairs a pin string with a required, non-null date.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable

@Serializable
data class MovePinEvent(
    val pin: String,
    val date: DateTimeDateSerializable
): UserEvent()
