/*
 * Turns a generic UIEvent, named by its eventName string and carrying an untyped params map, into
 * a typed PhotoPickerEvent. Each known name builds one event, and its parameters are cast to the
 * types that event expects. Photo maps are decoded through MapToObject.toPhotoInfo. Any other name
 * throws IllegalArgumentException.
 */
package org.welvitra.diary.appcore.presentation.feature.photoPicker

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.presentation.communication.UIEvent

object PhotoPickerStringsHelper {
    /**
     * The casts do not convert values. An updateMap value that arrives as the integer 3 rather
     * than 3.0 fails the Double cast with ClassCastException, and a missing key also makes its
     * cast throw.
     */
    fun toEvent(uiEvent: UIEvent): PhotoPickerEvent =
        when (uiEvent.eventName) {
            "DoneSelectingEvent" -> DoneSelectingEvent()
            "UpdateOrderEvent" -> UpdateOrderEvent(
                (uiEvent.params["updateMap"] as Map<Any, Any?>).mapKeys { it.key as String }
                    .mapValues { it.value as Double }
            )
            "LoadPhotosEvent" -> LoadPhotosEvent
            "TakePhotoSuccessEvent" -> TakePhotoSuccessEvent(
                MapToObject.toPhotoInfo(uiEvent.params["photo"] as Map<String, Any?>)
            )
            "AddPhotosFromGalleryEvent" -> AddPhotosFromGalleryEvent(
                (uiEvent.params["photos"] as List<Map<String, Any?>?>).map { MapToObject.toPhotoInfo(it as Map<String, Any?>) }
            )
            "MoveItemEvent" -> MoveItemEvent(
                uiEvent.params["from"] as Int,
                uiEvent.params["to"] as Int,
                uiEvent.params["identification"] as Int
            )
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
}
