/*
 * Serializable CreateNewItemEvent holding a list of ItemSerializable values in
 * withAreasAndExperiences.
 */
package org.welvitra.diary.core.presentation.screen.createNewItem

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class LoadDetailItemsSuggestionsEvent(val withAreasAndExperiences: List<ItemSerializable>) : CreateNewItemEvent()
