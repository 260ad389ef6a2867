/*
 * Common shape for place candidates built from different sources, with a managed flag to tell
 * stored places from looked-up ones. getDistance compares any candidate against a coordinate.
 */
package org.welvitra.diary.data.place

import com.google.android.gms.maps.model.LatLng
import kotlin.math.pow
import kotlin.math.sqrt

sealed class PlaceInfo(
        val managed: Boolean,
        val favorite: Boolean,
        /**
         * 1 for real place, 0 for address
         */
        val type: Int,
        val acquaintance: Boolean,
        val title: String,
        val placeId: String,
        val address: String,

        val latitude: Double,
        val longitude: Double
) {
    /**
     * Flat Euclidean distance in degrees, not metres. For example, (0,0) to (3,4) gives 5.0,
     * ignoring Earth curvature and longitude shrinkage.
     */
    fun getDistance(latLng: LatLng): Double {
        return sqrt((latitude - latLng.latitude).pow(2) + (longitude - latLng.longitude).pow(2))
    }
}
