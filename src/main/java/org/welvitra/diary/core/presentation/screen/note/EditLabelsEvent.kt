/*
 * Serializable note event that carries two lists of ItemSerializable: labels to add and labels to
 * remove.
 */
package org.welvitra.diary.core.presentation.screen.note

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class EditLabelsEvent(
    val labelsToAdd: List<ItemSerializable>,
    val labelToRemove: List<ItemSerializable>
) : NoteEvent()
