/*
 * Suspending contract for getting a coordinate and resolving it to a place, each result nullable.
 */
package org.welvitra.diary.core.component

import entity.LatLgn

interface CoordinateProvider {
    suspend fun getCoordinate(): LatLgn?
    suspend fun getAddressFromCoordinate(latLng: LatLgn): PlaceInfo.NotManaged?
}
