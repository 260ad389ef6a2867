/*
 * Fetches nearby places from a map service: HERE for non-premium users at supported coordinates,
 * and Google for everyone else.
 */
package org.welvitra.diary.core.operation.place

import api.GooglePlaceApi
import api.HereApi
import component.place.MapApiPlace
import entity.LatLgn
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.operation.Operation

class GetNearbyPlacesFromMapApi(
    val latLgn: LatLgn,
    val isPremiumUser: Boolean,
    val networking: Networking
): Operation {
    suspend fun run(): List<MapApiPlace> {
        return if (HereApi.checkIfSupported(latLgn) && !isPremiumUser) {
                    HereApi.getHereNearbyPlaces(networking, latLgn)
                } else {
                    GooglePlaceApi.findNearbyPlaces(networking, latLgn)
                }.getOrNull() ?: listOf()
    }
}
