/*
 * Turns a UI event, chosen by its event name, into an AllPhotosEvent, reading a photo id or a
 * photo map from its params.
 */
package org.welvitra.diary.appcore.presentation.feature.allPhotos

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.presentation.communication.UIEvent

object AllPhotosStringsHelper {
    fun toEvent(uiEvent: UIEvent) : AllPhotosEvent {
        return when (uiEvent.eventName) {
            "QueryEvent" -> QueryEvent
            "DeleteEvent" -> {
                // The cast throws if the photo param is missing or is not a String.
                val photoId = uiEvent.params["photo"] as String
                DeleteEvent(photoId)
            }
            "UploadEvent" -> {
                // If the photo map is missing, the let is skipped and the final as Photo cast
                // throws on null.
                @Suppress("UNCHECKED_CAST")
                val photo = (uiEvent.params["photo"] as Map<String, Any>?)?.let { MapToObject.toEntity(it) } as Photo
                UploadEvent(photo)
            }
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
