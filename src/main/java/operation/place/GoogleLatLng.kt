/*
 * Serializable latitude/longitude pair that converts to LatLgn with the same values.
 */
package operation.place

import entity.LatLgn
import kotlinx.serialization.Serializable

@Serializable
data class GoogleLatLng(val lat: Double, val lng: Double) {
    val asLatLgn: LatLgn get() = LatLgn(lat, lng)
}
