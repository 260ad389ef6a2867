/*
 * Contract for getting the current coordinate and turning a coordinate into an address string.
 */
package org.welvitra.diary.appcore.component

import io.reactivex.Maybe

import org.welvitra.diary.appcore.entity.LatLgn

interface CoordinateProvider {
    fun getCoordinate(): Maybe<LatLgn>
    fun getAddressFromCoordinate(latLng: LatLgn): Maybe<String>
}
