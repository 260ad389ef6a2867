/*
 * Decoded geometry of a reverse geocoding result; property names mirror the JSON keys.
 */
package operation.place

import kotlinx.serialization.Serializable

@Serializable
data class GoogleReverseGeoCodingGeometry(
    val location: GoogleLatLng,
    val location_type: String,
    val viewport: GoogleReverseGeoCodingViewport
)
