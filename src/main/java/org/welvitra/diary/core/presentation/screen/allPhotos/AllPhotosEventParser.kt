/*
 * Turns a UIEvent into an AllPhotosEvent by matching its event name. Upload and delete events take
 * their payload from params; unknown names throw IllegalArgumentException.
 */
package org.welvitra.diary.core.presentation.screen.allPhotos

import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): AllPhotosEvent {
    return when (uiEvent.eventName) {
        "ToggleAutoBackupOnWifiOnlyEvent" -> ToggleAutoBackupOnWifiOnlyEvent
        "UploadEvent" -> (uiEvent.params["photos"] as List<String>).let {
            UploadEvent(it)
        }
        "DeleteEvent" -> (uiEvent.params["photo"] as String).let {
            DeleteEvent(it)
        }
        "QueryEvent" -> QueryEvent
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
