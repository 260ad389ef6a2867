/*
 * Serializable note event that carries a color value, which may be null.
 */
package org.welvitra.diary.core.presentation.screen.note

import kotlinx.serialization.Serializable
import serializable.ColorSerializable

@Serializable
data class SetColorEvent(val color: ColorSerializable?) : NoteEvent()
