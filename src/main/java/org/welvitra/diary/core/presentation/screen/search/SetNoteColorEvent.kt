/*
 * A kotlinx-serializable search event pairing a note string with the color to apply to it.
 */
package org.welvitra.diary.core.presentation.screen.search

import kotlinx.serialization.Serializable
import serializable.ColorSerializable

@Serializable
data class SetNoteColorEvent(
        val note: String,
        val color: ColorSerializable
) : SearchEvent()
