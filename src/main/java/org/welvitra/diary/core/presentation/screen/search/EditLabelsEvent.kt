/*
 * A serializable search event naming one entry by id, with separate label lists to add and to
 * remove.
 */
package org.welvitra.diary.core.presentation.screen.search

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class EditLabelsEvent(
    val labelsToAdd: List<ItemSerializable>,
    val labelToRemove: List<ItemSerializable>,
    val entryId: String
) : SearchEvent()
