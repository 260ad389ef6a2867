/*
 * Event carrying serializable items, used to load tag and people suggestions when creating an
 * item.
 */
package org.welvitra.diary.core.presentation.screen.createNewItem

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class LoadTagsAndPeopleSuggestionsEvent(val withAreasAndExperiences: List<ItemSerializable>) : CreateNewItemEvent()
