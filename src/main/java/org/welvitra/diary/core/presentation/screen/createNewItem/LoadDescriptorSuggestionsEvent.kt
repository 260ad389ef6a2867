/*
 * Serializable create-new-item event that carries a list of serialized items for loading
 * descriptor suggestions.
 */
package org.welvitra.diary.core.presentation.screen.createNewItem

import kotlinx.serialization.Serializable

import serializable.ItemSerializable

@Serializable
data class LoadDescriptorSuggestionsEvent(
        val withAreasAndJourneys: List<ItemSerializable>
) : CreateNewItemEvent()
