/*
 * Turns a generic UIEvent, identified by its eventName string and a params map, into the matching
 * typed EditPersonEvent. Events without payload map to singleton objects, while the others read
 * their values from params by key and cast them; "photo" maps become objects through MapToObject.
 */
package org.welvitra.diary.appcore.presentation.feature.editPerson

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.presentation.communication.UIEvent

object EditPersonStringsHelper {
    fun toEvent(uiEvent: UIEvent): EditPersonEvent {
        // An unknown name throws IllegalArgumentException, and a missing or wrongly typed param
        // makes its cast throw. For example, RemoveAvatarEvent without "photo" yields null, which
        // cannot be cast to Photo.
        return when (uiEvent.eventName) {
            "DeleteEvent" -> DeleteEvent
            "DescriptionFieldChangedEvent" -> DescriptionFieldChangedEvent(
                description = uiEvent.params["description"] as String
            )
            "DoneEditingEvent" -> DoneEditingEvent
            "RemoveAvatarEvent" -> RemoveAvatarEvent(
                photo = ((uiEvent.params["photo"] as Map<String, Any?>?)
                    ?.let { MapToObject.toEntity(it) }) as Photo
            )
            "SaveEvent" -> SaveEvent
            "SetAvatarEvent" -> SetAvatarEvent(
                photo = MapToObject.toPhotoInfo(uiEvent.params["photo"] as Map<String, Any?>)
            )
            "LoadCoverEvent" -> LoadCoverEvent(
                photo = uiEvent.params["photo"] as String
            )
            "TitleFieldChangedEvent" -> TitleFieldChangedEvent(
                title = uiEvent.params["title"] as String
            )
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
