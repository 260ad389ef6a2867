/*
 * Serializable user event carrying a note, the parent and original node strings, and a Double
 * order for the mirror node.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class AddMirrorNodeToOutlineNoteEvent(
    val note: ItemSerializable,
    val parentNode: String,
    val originalNode: String,
    val order: Double,
) : UserEvent()
