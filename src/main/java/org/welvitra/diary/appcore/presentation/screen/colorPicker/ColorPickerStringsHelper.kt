/*
 * Turns a UIEvent's name and params map into a typed ColorPickerEvent. Colors arrive as maps, are
 * decoded by MapToObject.toColor and passed on as Android color ints through toAndroidInt.
 * Positions are cast directly to Int. Names outside the five handled ones throw
 * IllegalArgumentException.
 */
package org.welvitra.diary.appcore.presentation.screen.colorPicker

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.presentation.communication.UIEvent

object ColorPickerStringsHelper {

    fun toEvent(uiEvent: UIEvent): ColorPickerEvent {
        // A missing key yields null, which the non-null casts reject by throwing. In
        // SetFavoriteColorsEvent a null list element also fails its cast, and map keeps the
        // incoming color order.
        return when (uiEvent.eventName) {
            "ChooseFromFavoriteEvent" -> ChooseFromFavoriteEvent(
                uiEvent.params["position"] as Int
            )
            "ChooseFromCoverEvent" -> ChooseFromCoverEvent(
                uiEvent.params["position"] as Int
            )
            "AddColorToFavoritesEvent" -> AddColorToFavoritesEvent(
                MapToObject.toColor(uiEvent.params["color"] as Map<String, Any?>).toAndroidInt()
            )
            "SetFavoriteColorsEvent" -> SetFavoriteColorsEvent(
                (uiEvent.params["colors"] as List<Map<String, Any?>?>).map { MapToObject.toColor(it as Map<String, Any?>).toAndroidInt() }
            )
            "RemoveColorFromFavoritesEvent" -> RemoveColorFromFavoritesEvent(
                MapToObject.toColor(uiEvent.params["color"] as Map<String, Any?>).toAndroidInt()
            )

            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
