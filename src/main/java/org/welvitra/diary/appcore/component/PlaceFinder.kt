/*
 * Contract for looking up places around a coordinate, returning either a list of suggestions or at
 * most one best match, asynchronously.
 */
package org.welvitra.diary.appcore.component

import io.reactivex.Maybe
import io.reactivex.Single
import org.welvitra.diary.appcore.entity.LatLgn

interface PlaceFinder {
    fun getSuggestPlaces(latLgn: LatLgn): Single<List<PlaceInfo>>
    fun findBestCurrentPlaceForLatLgn(latLgn: LatLgn): Maybe<PlaceInfo>
    fun findBestPlaceFromLatLgn(latLgn: LatLgn): Maybe<PlaceInfo>

    companion object {
        val SMALLEST_DISTANCE: Float = 0.002f
        val MAX_DISTANCE: Float = 0.003f
    }
}
