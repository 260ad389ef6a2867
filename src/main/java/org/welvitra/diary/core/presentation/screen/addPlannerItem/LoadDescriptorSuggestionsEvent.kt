/*
 * A serializable AddPlannerItemEvent that carries a list of ItemSerializable values under
 * withAreasAndJourneys.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class LoadDescriptorSuggestionsEvent(val withAreasAndJourneys: List<ItemSerializable>) : AddPlannerItemEvent()
