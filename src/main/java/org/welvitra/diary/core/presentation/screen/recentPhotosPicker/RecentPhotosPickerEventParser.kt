/*
 * Converts a UIEvent into a RecentPhotosPicker event by matching its eventName. Load and clear map
 * to parameterless objects, while select and deselect rebuild a DevicePhoto from the event's
 * params; an unknown name throws IllegalArgumentException.
 */
package org.welvitra.diary.core.presentation.screen.recentPhotosPicker

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.component.DevicePhoto
import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): RecentPhotosPickerEvent {
    return when (uiEvent.eventName) {
        "LoadRecentPhotosEvent" -> LoadRecentPhotosEvent
        "SelectPhotoEvent" -> {
            // The "photo" param must be a map, which MapToObject.toDevicePhoto turns into a photo;
            // a missing or non-map value makes the cast throw.
            val photo: DevicePhoto = MapToObject.toDevicePhoto(uiEvent.params["photo"] as Map<String, Any?>)
            SelectPhotoEvent(photo)
        }
        "DeselectPhotoEvent" -> {
            val photo: DevicePhoto = MapToObject.toDevicePhoto(uiEvent.params["photo"] as Map<String, Any?>)
            DeselectPhotoEvent(photo)
        }
        "ClearAllEvent" -> ClearAllEvent
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
