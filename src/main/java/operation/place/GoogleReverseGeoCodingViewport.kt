/*
 * Serializable pair of corner coordinates bounding a reverse-geocoding viewport.
 */
package operation.place

import kotlinx.serialization.Serializable

@Serializable
data class GoogleReverseGeoCodingViewport(
    val northeast: GoogleLatLng,
    val southwest: GoogleLatLng
)
