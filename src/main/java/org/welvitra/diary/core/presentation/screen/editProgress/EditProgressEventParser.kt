/*
 * Maps a UIEvent onto an EditProgressEvent for the edit-progress screen. Each eventName picks one
 * event. Singletons need no params, and the others read keyed values converted through MapToObject
 * into photo info, colors, dates or entities. Unknown names throw IllegalArgumentException.
 */
package org.welvitra.diary.core.presentation.screen.editProgress

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): EditProgressEvent {
    return when (uiEvent.eventName) {
        "SaveEvent" -> {
            SaveEvent
        }
        "SetCoverEvent" -> {
            SetCoverEvent(MapToObject.toPhotoInfo(uiEvent.params["photo"] as Map<String, Any?>))
        }
        "SetColorEvent" -> {
            // Color is the one optional payload in this file: a missing or null "color" passes
            // through as null instead of failing.
            SetColorEvent((uiEvent.params["color"] as Map<String, Any?>?)?.let { MapToObject.toColor(it) })
        }
        "DoneEditingEvent" -> {
            DoneEditingEvent
        }
        "ToggleFavoriteEvent" -> {
            ToggleFavoriteEvent
        }
        "DescriptionFieldChangedEvent" -> {
            DescriptionFieldChangedEvent(uiEvent.params["description"] as String)
        }
        "DeleteEvent" -> {
            DeleteEvent
        }
        "SetDateEndedEvent" -> {
            SetDateEndedEvent(MapToObject.toDateTimeDate(uiEvent.params["date"] as Map<String, Any?>))
        }
        "TitleFieldChangedEvent" -> {
            TitleFieldChangedEvent(uiEvent.params["title"] as String)
        }
        "LoadCoverEvent" -> {
            // Unlike the person screen, which casts "photo" to Id, LoadCoverEvent here expects
            // "photo" as a String.
            LoadCoverEvent(uiEvent.params["photo"] as String)
        }
        "RemoveCoverEvent" -> {
            // The photo map is rebuilt with toEntity and must come out as a Photo; a missing param
            // fails at the non-null cast.
            RemoveCoverEvent((uiEvent.params["photo"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as Photo)
        }
        "SetDateStartedEvent" -> {
            SetDateStartedEvent(MapToObject.toDateTimeDate(uiEvent.params["date"] as Map<String, Any?>))
        }
        "EditLabelsEvent" -> {
            // Both lists are required. Each map becomes a DetailItem, and toSet collapses equal
            // items, so two equal entries in toAdd yield a set of one.
            EditLabelsEvent(
                    (uiEvent.params["toAdd"] as List<Map<String, Any?>>).map { it?.let { MapToObject.toEntity(it) } as DetailItem }.toSet(),
                    (uiEvent.params["toRemove"] as List<Map<String, Any?>>).map { it?.let { MapToObject.toEntity(it) } as DetailItem }.toSet())
        }
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
