/*
 * Turns a generic UIEvent from the all-photos screen into a typed AllPhotosEvent by matching its
 * eventName and reading values from its params map.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.allPhotos.AllPhotosEvent

object AllPhotosEventParser {
    fun toEvent(uiEvent: UIEvent): AllPhotosEvent {
        // Names must match exactly, and the two parameterless names return singleton events. The
        // "photos" cast checks only that the value is a List, not the type of its elements, and a
        // missing "photo" makes the cast to Id throw.
        return when(uiEvent.eventName) {
            "ToggleAutoBackupOnWifiOnlyEvent" -> org.welvitra.diary.core.presentation.screen.allPhotos.ToggleAutoBackupOnWifiOnlyEvent
            "UploadEvent" -> org.welvitra.diary.core.presentation.screen.allPhotos.UploadEvent((uiEvent.params["photos"] as List<org.welvitra.diary.appcore.entity.Id>))
            "DeleteEvent" -> org.welvitra.diary.core.presentation.screen.allPhotos.DeleteEvent((uiEvent.params["photo"] as org.welvitra.diary.appcore.entity.Id))
            "QueryEvent" -> org.welvitra.diary.core.presentation.screen.allPhotos.QueryEvent
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
