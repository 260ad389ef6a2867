/*
 * Serializable note event that names a media item to remove, plus an optional body-item string.
 */
package org.welvitra.diary.core.presentation.screen.note

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
class RemoveMediaEvent(val media: ItemSerializable, val ofBodyItem: String?) : NoteEvent()
