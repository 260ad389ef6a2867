/*
 * Declares lookups of places by coordinates: a list of suggestions, and best-match searches that
 * may return no place.
 */
package org.welvitra.diary.core.component

import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.single.Single
import org.welvitra.diary.appcore.entity.LatLgn

interface PlaceFinder {
    fun getSuggestPlaces(latLgn: LatLgn): Single<List<PlaceInfo>>
    fun findBestCurrentPlaceForLatLgn(latLgn: LatLgn): Maybe<PlaceInfo?>
    /**
     * Unlike findBestCurrentPlaceForLatLgn, this result is restricted to the Managed subtype.
     */
    fun findBestPlaceFromLatLgn(latLgn: LatLgn): Maybe<PlaceInfo.Managed?>

    companion object {
        val MAX_DISTANCE = 0.003F
        val SMALLEST_DISTANCE = 0.002F
    }

}
