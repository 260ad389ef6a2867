/*
 * Picks one place for a coordinate by trying sources in order: a stored place found through
 * FindExistingPlaceFromWithLatLgn, then the closest Google suggestion, then the coordinate
 * provider's address lookup. The first source that yields a result wins.
 */
package org.welvitra.diary.core.operation.place

import entity.LatLgn
import org.welvitra.diary.core.component.CoordinateProvider
import org.welvitra.diary.core.component.GooglePlacesFinder
import org.welvitra.diary.core.component.PlaceInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class FindBestPlaceFromLatLgn(
    val latLgn: LatLgn,
    val coordinateProvider: CoordinateProvider,
    val googlePlacesFinder: GooglePlacesFinder,
    val repositories: Repositories
): Operation {
    suspend fun run(): PlaceInfo? {
        val existingPlace = FindExistingPlaceFromWithLatLgn(latLgn, repositories).run()
        // A stored place is reused only when distanceTo is under 0.002, so a nearby stored place
        // that is farther away still falls through to Google.
        if (existingPlace != null &&
            existingPlace.latLgn.distanceTo(latLgn) < 0.002f) {
            return PlaceInfo.Managed(existingPlace)
        }
        // Nearest suggestion from Google, falling back to the address of the coordinate
        val placeFromMap = googlePlacesFinder.getPlacesSuggestByGoogle(repositories.places)
            .minByOrNull { it.latLgn.distanceTo(latLgn) }
        // minByOrNull gives null when Google returns no suggestions, and only then is the address
        // lookup called.
        if (placeFromMap != null) return placeFromMap
        return coordinateProvider.getAddressFromCoordinate(latLgn)
    }
}
