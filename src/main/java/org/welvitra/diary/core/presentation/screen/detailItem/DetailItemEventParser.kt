/*
 * Translates a UIEvent into one of the detail item screen's typed events by its name, reading each
 * event's fields from the params map. Photos and colors are rebuilt from nested maps through
 * MapToObject, while the other events take plain strings or booleans. Events with no data map to
 * singleton objects, and an unknown name throws IllegalArgumentException.
 */
package org.welvitra.diary.core.presentation.screen.detailItem

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): DetailItemEvent {
    return when (uiEvent.eventName) {
        "SetCoverEvent" -> {
            // SetAvatarEvent below reads the same "photo" key, so both events expect the same
            // photo map shape.
            val photoInfo = MapToObject.toPhotoInfo(uiEvent.params["photo"] as Map<String, Any?>)
            SetCoverEvent(photoInfo)
        }
        "ChangeTimelineSortEvent" -> {
            val dateCreatedAscending = uiEvent.params["dateCreatedAscending"] as Boolean
            ChangeTimelineSortEvent(dateCreatedAscending)
        }
        "SetDescriptionEvent" -> {
            val description = uiEvent.params["description"] as String
            SetDescriptionEvent(description)
        }
        "SetTitleEvent" -> {
            val title = uiEvent.params["title"] as String
            SetTitleEvent(title)
        }
        "LoadPhotoEvent" -> {
            val photoId = uiEvent.params["photoId"] as String
            LoadPhotoEvent(photoId)
        }
        "SetCustomColorEvent" -> {
            // Unlike the color picker parser, this color is passed on without a toSerializable
            // conversion.
            val color = MapToObject.toColor(uiEvent.params["color"] as Map<String, Any?>)
            SetCustomColorEvent(color)
        }
        "ToggleFavoriteEvent" -> {
            // This event and DeleteEvent and RemoveCoverEvent below are objects, so no params are
            // read for them.
            ToggleFavoriteEvent
        }
        "DeleteEvent" -> {
            DeleteEvent
        }
        "UndoConsumeTodoSectionEvent" -> {
            val todoSection = uiEvent.params["todoSection"] as String
            UndoConsumeTodoSectionEvent(todoSection)
        }
        "SetAvatarEvent" -> {
            val photoInfo = MapToObject.toPhotoInfo(uiEvent.params["photo"] as Map<String, Any?>)
            SetAvatarEvent(photoInfo)
        }
        "RemoveCoverEvent" -> {
            RemoveCoverEvent
        }

        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
