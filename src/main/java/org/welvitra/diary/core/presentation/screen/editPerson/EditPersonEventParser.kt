/*
 * Maps a UIEvent onto an EditPersonEvent by its eventName. Events with no payload resolve to
 * singletons, and field edits carry the string taken from params. The "photo" key is read in two
 * shapes: a map for setting the avatar, and an Id for loading or removing one. Names not listed
 * throw IllegalArgumentException.
 */
package org.welvitra.diary.core.presentation.screen.editPerson

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.entity.Id
import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): EditPersonEvent {
    return when (uiEvent.eventName) {
        "SaveEvent" -> {
            SaveEvent
        }
        "DoneEditingEvent" -> {
            DoneEditingEvent
        }
        "DescriptionFieldChangedEvent" -> {
            DescriptionFieldChangedEvent(uiEvent.params["description"] as String)
        }
        "DeleteEvent" -> {
            DeleteEvent
        }
        "TitleFieldChangedEvent" -> {
            TitleFieldChangedEvent(uiEvent.params["title"] as String)
        }
        "SetAvatarEvent" -> {
            // Here "photo" must be a map, which toPhotoInfo converts.
            SetAvatarEvent(MapToObject.toPhotoInfo(uiEvent.params["photo"] as Map<String, Any?>))
        }
        "LoadCoverEvent" -> {
            // Here "photo" must already be an Id object, not a map; any other non-null type fails
            // the cast with ClassCastException.
            LoadCoverEvent(uiEvent.params["photo"] as Id)
        }
        "RemoveAvatarEvent" -> {
            RemoveAvatarEvent(uiEvent.params["photo"] as Id)
        }
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
