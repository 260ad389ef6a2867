/*
 * Serializable tracker event carrying two label lists: one to add and one to remove.
 */
package org.welvitra.diary.core.presentation.screen.tracker

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class EditLabelsEvent(
    val labelsToAdd: List<ItemSerializable>,
    val labelToRemove: List<ItemSerializable>
): TrackerEvent()
