/*
 * Declares coordinate-based place lookups. Maybe results may complete empty, while suggestions
 * always arrive as one RxJava Single list.
 */
package org.welvitra.diary.business.placeFinder

import com.google.android.gms.maps.model.LatLng
import io.reactivex.Maybe
import io.reactivex.Single

interface PlaceFinder {
    fun findBestPlaceFromLatLgn(latLgn: LatLng): Maybe<PlaceInfo>
    fun findBestCurrentPlaceForLatLgn(latLgn: LatLng): Maybe<PlaceInfo>
    fun getSuggestPlaces(latLgn: LatLng): Single<List<PlaceInfo>>
}
