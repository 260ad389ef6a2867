/*
 * Turns a generic UIEvent into a typed recent photos picker event by matching its name string. The
 * two photo events rebuild their DevicePhoto from the "photo" parameter map through MapToObject,
 * while the other two names return shared singletons.
 */
package org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.presentation.communication.UIEvent

object RecentPhotosPickerStringsHelper {
    fun toEvent(uiEvent: UIEvent): RecentPhotosPickerEvent {
         // Names must match exactly. An unknown name throws IllegalArgumentException, and a
         // missing or non-map "photo" parameter makes the cast throw.
         return when(uiEvent.eventName) {
            "SelectPhotoEvent" ->   SelectPhotoEvent(
                MapToObject.toDevicePhoto(uiEvent.params["photo"] as Map<String, Any?>)
            )
            "DeselectPhotoEvent" ->   DeselectPhotoEvent(
                MapToObject.toDevicePhoto(uiEvent.params["photo"] as Map<String, Any?>)
            )
            "LoadRecentPhotosEvent" -> LoadRecentPhotosEvent
            "ClearAllEvent" -> ClearAllEvent
         else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
