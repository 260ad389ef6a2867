/*
 * Maps a UIEvent to a PlacePickerEvent by its eventName, reading fields from params and rebuilding
 * map-shaped values through MapToObject. Unknown names throw IllegalArgumentException.
 */
package org.welvitra.diary.core.presentation.screen.placePicker

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): PlacePickerEvent = when (uiEvent.eventName) {
    "SearchKeyUpdateEvent" -> {
        // The key arrives as a map, not a string, so it is rebuilt as a CharSequence and then
        // flattened.
        val _key = MapToObject.toCharSequence(uiEvent.params["key"] as Map<String, Any?>)
        SearchKeyUpdateEvent(_key.toString())
    }
    "PickOnMapResultEvent" -> {
        val _name = uiEvent.params["name"] as String
        val _address = uiEvent.params["address"] as String
        val _latLgn = MapToObject.toLatLgn(uiEvent.params["latLgn"] as Map<String, Any?>)
        // A missing or null placeId gives null, whereas a null name or address makes its cast
        // fail.
        val _googlePlaceId = uiEvent.params["placeId"] as String?
        PickOnMapResultEvent(_name, _address, _latLgn, _googlePlaceId)
    }
    "ShowSuggestionsEvent" -> {
        val _latLng = (uiEvent.params["latLng"] as Map<String, Any?>?)?.let { MapToObject.toLatLgn(it) }
        ShowSuggestionsEvent(_latLng)
    }
    else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
}
