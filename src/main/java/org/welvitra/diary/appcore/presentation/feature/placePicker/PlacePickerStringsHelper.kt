/*
 * Turns a view's UIEvent into the place picker event its event name matches. Each event's
 * parameters are read from the params map and decoded through MapToObject. Any other name throws
 * IllegalArgumentException.
 */
package org.welvitra.diary.appcore.presentation.feature.placePicker

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.Place
import org.welvitra.diary.core.presentation.communication.UIEvent

object PlacePickerStringsHelper {

    @Suppress("UNCHECKED_CAST")
    fun toEvent(uiEvent: UIEvent): PlacePickerEvent {
        return when (uiEvent.eventName) {
            "ShowSuggestionsEvent" -> {
                // The latLng param must be a map, because a missing key fails the non-null cast.
                val lgn = MapToObject.toLatLgn(uiEvent.params["latLng"] as Map<String, Any?>)
                ShowSuggestionsEvent(lgn)
            }
            "SearchKeyUpdateEvent" -> {
                val sequence = MapToObject.toCharSequence(uiEvent.params["key"] as Map<String, Any?>)
                SearchKeyUpdateEvent(sequence)
            }
            "GotPlaceFromGooglePlacePickerEvent" -> {
                // A missing or null place map gives null, and that null fails the cast to Place.
                val place = (uiEvent.params["place"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as Place
                GotPlaceFromGooglePlacePickerEvent(place)
            }
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
