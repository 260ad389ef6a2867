/*
 * Maps a UIEvent to a SetMoodEvent by exact match on its eventName string. Feel and mood
 * parameters arrive as maps and are rebuilt through MapToObject, while text parameters are cast
 * straight to String.
 */
package org.welvitra.diary.appcore.presentation.feature.setMood

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.feel.Feel
import org.welvitra.diary.core.presentation.communication.UIEvent

object SetMoodStringsHelper {
    fun toEvent(uiEvent: UIEvent): SetMoodEvent {
        // A name that matches no branch reaches else and throws IllegalArgumentException carrying
        // the whole UIEvent.
        return when (uiEvent.eventName) {
            "CheckAndGenerateDefaultIfNeededEvent" -> CheckAndGenerateDefaultIfNeededEvent
            "DeleteFeelEvent" -> {
                // A missing "feel" param yields a null map, which leaves feel null.
                val feelMap = uiEvent.params["feel"] as Map<String, Any?>?
                val feel = if (feelMap != null)
                    MapToObject.toEntity(feelMap)
                else null
                // Casting a null feel to the non-null Feel type throws, so a missing "feel" param
                // fails here and not later.
                DeleteFeelEvent(feel as Feel)
            }
            "SetCurrentMoodEvent" -> {
                // The "mood" param is cast as non-null, so a missing mood throws before toMood is
                // called.
                val mood = MapToObject.toMood(uiEvent.params["mood"] as Map<String, Any?>)
                SetCurrentMoodEvent(mood)
            }
            "AddFeelEvent" -> {
                val feelMap = uiEvent.params["feel"] as Map<String, Any?>?
                val feel = if (feelMap != null)
                    MapToObject.toEntity(feelMap)
                else null
                AddFeelEvent(feel as Feel)
            }
            "UpdateFeelEvent" -> {
                // Same null handling as the other feel events, in one expression: a missing feel
                // map becomes null, and the final cast throws.
                val feel = (uiEvent.params["feel"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as Feel
                // A missing or non-String "newTitle" throws on the cast.
                val newTitle = uiEvent.params["newTitle"] as String
                UpdateFeelEvent(feel, newTitle)
            }
            "NewFeelEvent" -> {
                // A missing or non-String "title" throws on the cast.
                val title = uiEvent.params["title"] as String
                NewFeelEvent(title)
            }
            "SearchFieldUpdatedEvent" -> {
                // A missing or non-String "searchKey" throws on the cast.
                val searchKey = uiEvent.params["searchKey"] as String
                SearchFieldUpdatedEvent(searchKey)
            }
            "RemoveFeelEvent" -> {
                val feelMap = uiEvent.params["feel"] as Map<String, Any?>?
                val feel = if (feelMap != null)
                    MapToObject.toEntity(feelMap)
                else null
                RemoveFeelEvent(feel as Feel)
            }
            "ClearEvent" -> ClearEvent
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
