/*
 * Converts a UI event, known by its name string and a params map, into a typed EditLabelsEvent.
 * DetailItem and EntityModel values are rebuilt from nested maps with MapToObject.
 */
package org.welvitra.diary.appcore.presentation.feature.editLabels

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.presentation.communication.UIEvent

object EditLabelsStringsHelper {
    fun toEvent(uiEvent: UIEvent): EditLabelsEvent {
        // Names must match exactly, and an unknown name throws IllegalArgumentException. For the
        // label events, the label param must be a map that builds a DetailItem, since a missing
        // one leaves null and fails the cast. Title and keyword must be strings.
        return when (uiEvent.eventName) {
            "RemoveLabelEvent" -> RemoveLabelEvent((uiEvent.params["label"] as Map<String, Any>?)?.let { MapToObject.toEntity(it) } as DetailItem)
            "AddLabelEvent" -> AddLabelEvent((uiEvent.params["label"] as Map<String, Any>?)?.let { MapToObject.toEntity(it) } as DetailItem)
            "CreateNewAndAddEvent" -> CreateNewAndAddEvent(MapToObject.toEntityModel(uiEvent.params["model"] as Map<String, Any?>) as EntityModel<Entity>, uiEvent.params["title"] as String)
            "ExtractExistingLabelsEvent" -> ExtractExistingLabelsEvent
            "LoadSuggestionEvent" -> LoadSuggestionEvent(uiEvent.params["keyword"] as String)
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
