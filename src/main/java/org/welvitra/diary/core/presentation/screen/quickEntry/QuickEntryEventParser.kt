/*
 * Maps a UIEvent to a QuickEntryEvent by its eventName. Events that carry data rebuild it from
 * params through MapToObject, events without params return their object directly, and unknown
 * names throw IllegalArgumentException.
 */
package org.welvitra.diary.core.presentation.screen.quickEntry

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.feel.Feel
import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): QuickEntryEvent = when (uiEvent.eventName) {
    "SetFeelingsEvent" -> {
        // Each map in the feelings list becomes an entity that is cast to Feel. A null element, or
        // an entity of another type, makes that cast fail.
        val _feelings = (uiEvent.params["feelings"] as List<Map<String, Any?>>).map { it?.let { map -> MapToObject.toEntity(map) } as Feel }
        SetFeelingsEvent(_feelings)
    }
    "SelectPhotoEvent" -> {
        val _photo = MapToObject.toPhotoInfo(uiEvent.params["photo"] as Map<String, Any?>)
        SelectPhotoEvent(_photo)
    }
    "DeselectPhotoEvent" -> {
        val _photo = MapToObject.toPhotoInfo(uiEvent.params["photo"] as Map<String, Any?>)
        DeselectPhotoEvent(_photo)
    }
    "CheckStoragePermissionEvent" -> {
        CheckStoragePermissionEvent
    }
    "SetMoodEvent" -> {
        // A missing or null mood yields SetMoodEvent(null) without calling toMood.
        val _mood = (uiEvent.params["mood"] as Map<String, Any?>?)?.let { MapToObject.toMood(it) }
        SetMoodEvent(_mood)
    }
    "LoadRecentPhotosEvent" -> {
        LoadRecentPhotosEvent
    }
    "RequestStoragePermissionAndLoadPhotosEvent" -> {
        RequestStoragePermissionAndLoadPhotosEvent
    }
    "StopSelectingEvent" -> {
        StopSelectingEvent
    }
    else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
}
