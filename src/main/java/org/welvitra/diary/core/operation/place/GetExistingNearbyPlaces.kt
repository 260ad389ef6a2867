/*
 * Queries the places repository for stored places inside a square of latitude and longitude around
 * a coordinate, with maxDistance on each side of it.
 */
package org.welvitra.diary.core.operation.place

import entity.LatLgn
import entity.Place
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.operation.Operation

class GetExistingNearbyPlaces(
    val latLgn: LatLgn,
    val repositories: Repositories,
    val maxDistance: Double
): Operation {
    suspend fun run(): List<Place> {
        // This is a box, not a circle: places near its corners are farther away than maxDistance.
        // For latitude 10.0 and maxDistance 0.0015, the latitude bounds are 9.9985 and 10.0015.
        return repositories.places.queryDeprecated(
            OldQuerySpec(
                greaterThan = hashMapOf(
                    "latitude" to latLgn.latitude - maxDistance,
                    "longitude" to latLgn.longitude - maxDistance
                ),
                lessThan = hashMapOf(
                    "latitude" to latLgn.latitude + maxDistance,
                    "longitude" to latLgn.longitude + maxDistance
                )
            )
        )
    }
}
