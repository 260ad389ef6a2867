/*
 * Returns the stored place nearest to a coordinate, or null when no stored place lies inside the
 * search box.
 */
package org.welvitra.diary.core.operation.place

import entity.LatLgn
import entity.Place
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class FindExistingPlaceFromWithLatLgn(
    val latLgn: LatLgn,
    val repositories: Repositories
): Operation {
    suspend fun run(): Place? {
        val existingPlaces = GetExistingNearbyPlaces(latLgn, repositories, MAX_DISTANCE).run()
        // The box query returns places in no particular order, so the nearest one is chosen here
        // by distanceTo.
        return existingPlaces.minByOrNull {
            it.latLgn.distanceTo(latLgn)
        }
    }
   companion object {
       /**
        * Half-width of the search box on each axis, in the same units as latitude and longitude.
        */
       val MAX_DISTANCE = 0.0015
   }
}
