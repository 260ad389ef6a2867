/*
 * Asks the backend for places near a coordinate and turns the JSON list into MapApiPlace values
 * marked with source "Google", all inside a Kotlin Result. Each NetworkingResult case maps to one
 * outcome: parsed success, API exception, or general exception.
 */
package api

import component.place.MapApiPlace
import entity.LatLgn
import org.welvitra.diary.core.component.ApiEndpoints
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingResult
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.parse
import serializable.MapApiPlaceSerializable

object GooglePlaceApi {
    suspend fun findNearbyPlaces(networking: Networking, latLgn: LatLgn): Result<List<MapApiPlace>> {
        val url = "${ApiEndpoints.backendUrl}/nearbyPlaces?lat=${latLgn.latitude}&lgn=${latLgn.longitude}&radius=150"
        // Entries whose toMapApiPlace returns null are dropped, so a response with no convertible
        // entries still succeeds, with an empty list.
        return when (val result = networking.get(url)) {
            is NetworkingResult.Success ->
                Result.success(
                    MapApiPlaceSerializable.serializer().forList.parse(result.data)
                        .mapNotNull { it.toMapApiPlace()?.copy(source = "Google") }
                )
            is NetworkingResult.HttpError -> Result.failure(result.getAsApiException())
            is NetworkingResult.Error -> Result.failure(result.getAsException())
        }
    }
}
