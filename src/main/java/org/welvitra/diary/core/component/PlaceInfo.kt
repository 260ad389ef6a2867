/*
 * Represents a place as either Managed, which wraps a stored Place and exposes its coordinates and
 * address, or NotManaged, which holds raw map-API fields. fromMapApiPlace builds the NotManaged
 * form with source "Google".
 */
package org.welvitra.diary.core.component

import component.place.MapApiPlace
import entity.LatLgn
import entity.Place

sealed class PlaceInfo(val isManaged: Boolean, open val latLgn: LatLgn, open val address: String?) {
    companion object {
        fun fromMapApiPlace(mapApiPlace: MapApiPlace) = NotManaged(mapApiPlace.name, mapApiPlace.address, mapApiPlace.latLgn, mapApiPlace.placeId, "Google")
    }
    data class NotManaged(val name: String, override val address: String, override val latLgn: LatLgn, val placeId: String?, val source: String): PlaceInfo(false, latLgn, address)
    data class Managed(val place: Place): PlaceInfo(true, place.latLgn, place.address)
}
