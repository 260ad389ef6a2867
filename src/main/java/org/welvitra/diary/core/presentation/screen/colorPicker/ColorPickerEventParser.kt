/*
 * Turns a generic UIEvent into a typed color picker event by matching its name and reading fields
 * from its params map. Colors come in as maps, are rebuilt with MapToObject.toColor and then
 * passed through toSerializable before being wrapped. An unknown name throws
 * IllegalArgumentException, so each new event needs a branch here.
 */
package org.welvitra.diary.core.presentation.screen.colorPicker

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.presentation.communication.UIEvent
import serializable.toSerializable

fun toEvent(uiEvent: UIEvent): ColorPickerEvent {
    return when (uiEvent.eventName) {

        "ChooseFromFavoriteEvent" -> {
            // If "position" is missing or is not an Int, this cast throws instead of falling back
            // to a default.
            val position = uiEvent.params["position"] as Int
            ChooseFromFavoriteEvent(position)
        }
        "ChooseFromCoverEvent" -> {
            val position = uiEvent.params["position"] as Int
            ChooseFromCoverEvent(position)
        }
        "AddColorToFavoritesEvent" -> {
            val color = MapToObject.toColor(uiEvent.params["color"] as Map<String, Any?>)
            AddColorToFavoritesEvent(color.toSerializable())
        }
        "SetFavoriteColorsEvent" -> {
            // At runtime only the List type is checked here; the map type of each element is
            // checked as it is converted below.
            val colors = uiEvent.params["colors"] as List<Map<String, Any?>>
            SetFavoriteColorsEvent(colors.map { MapToObject.toColor(it as Map<String, Any?>).toSerializable() })
        }
        "RemoveColorFromFavoritesEvent" -> {
            val color = MapToObject.toColor(uiEvent.params["color"] as Map<String, Any?>)
            RemoveColorFromFavoritesEvent(color.toSerializable())
        }
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
