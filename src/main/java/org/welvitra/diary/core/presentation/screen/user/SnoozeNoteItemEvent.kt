/*
 * A serializable user event that snoozes one note item, referenced by a string, until the given
 * date.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable

@Serializable
data class SnoozeNoteItemEvent(
    val noteItem: String,
    val until: DateTimeDateSerializable,
) : UserEvent()
