/*
 * Queries stored places inside a square box of PlaceFinder.MAX_DISTANCE around a point and pairs
 * each with its straight-line distance.
 */
package org.welvitra.diary.appcore.business.operation

import io.reactivex.Single
import kotlin.math.pow
import kotlin.math.sqrt
import org.welvitra.diary.appcore.architecture.Operation
import org.welvitra.diary.appcore.component.PlaceFinder
import org.welvitra.diary.appcore.component.PlaceInfo
import org.welvitra.diary.appcore.data.repository.PlaceRepository
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.entity.LatLgn

class FindNearestPlaces(val latLgn: LatLgn, val repository: PlaceRepository): Operation {

    fun run(): Single<List<PlaceInfo.NearbyPlace>> {
        // For latitude 10 and MAX_DISTANCE 0.5 the latitude range is 9.5 to 10.5; longitude is
        // bounded the same way.
        return repository.query(QuerySpec(greaterThan = hashMapOf("latitude" to latLgn.latitude - PlaceFinder.MAX_DISTANCE,
                "longitude" to latLgn.longitude - PlaceFinder.MAX_DISTANCE),
                lessThan = hashMapOf("latitude" to latLgn.latitude + PlaceFinder.MAX_DISTANCE,
                        "longitude" to latLgn.longitude + PlaceFinder.MAX_DISTANCE)
        ))
                .map {
                    it.map { place ->
                        val distance = sqrt((place.latLgn.latitude - latLgn.latitude).pow(2)
                                + (place.latLgn.longitude - latLgn.longitude).pow(2))
                        PlaceInfo.NearbyPlace(place, true, distance)
                    }
                }
    }
}
