/*
 * Declares asynchronous lookups of a coordinate, and of an address for a coordinate, either of
 * which may complete empty.
 */
package org.welvitra.diary.data.place

import com.google.android.gms.maps.model.LatLng
import io.reactivex.Maybe

interface CoordinateProvider {
    fun getCoordinate(): Maybe<LatLng>

    fun getAddressFromCoordinate(latLng: LatLng): Maybe<String>
}
