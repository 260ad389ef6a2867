/*
 * Turns a generic UIEvent into a typed EditLabelsEvent for the edit-labels screen by matching
 * eventName against fixed strings and reading named entries from params. Map-valued params are
 * rebuilt through MapToObject and then cast to the expected type, and plain values are cast
 * directly. Any unmatched name throws IllegalArgumentException.
 */
package org.welvitra.diary.core.presentation.screen.editLabels

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): EditLabelsEvent {
    return when (uiEvent.eventName) {
        "RemoveLabelEvent" -> {
            // If "label" is absent, ?.let yields null and the non-null cast to DetailItem throws,
            // so both label events require that param.
            RemoveLabelEvent((uiEvent.params["label"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as DetailItem)
        }
        "AddLabelEvent" -> {
            AddLabelEvent((uiEvent.params["label"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as DetailItem)
        }
        "CreateNewAndAddEvent" -> {
            // Both "model" and "title" are required here. The model map has no null check and goes
            // through toEntityModel rather than toEntity.
            CreateNewAndAddEvent((uiEvent.params["model"] as Map<String, Any?>).let { MapToObject.toEntityModel(it) } as EntityModel<Entity>, uiEvent.params["title"] as String)
        }
        "ExtractExistingLabelsEvent" -> {
            ExtractExistingLabelsEvent
        }
        "LoadSuggestionEvent" -> {
            LoadSuggestionEvent(uiEvent.params["keyword"] as String)
        }
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
