/*
 * Holds a coordinate pair in which a 0.0 in either field marks an unset point.
 */
package entity

import kotlin.math.pow
import kotlin.math.sqrt

data class LatLgn(
        val latitude: Double,
        val longitude: Double
) {
    companion object {
        fun empty() : LatLgn {
            return LatLgn(0.0, 0.0)
        }
    }

    fun isValid() = latitude != 0.0 && longitude != 0.0

    /**
     * Flat Euclidean distance on raw degrees, so (0,0) to (3,4) gives 5.0.
     */
    fun distanceTo(another: LatLgn) = sqrt(((another.latitude - latitude).pow(2.0)) + (another.longitude - longitude).pow(2.0))
}
