/*
 * Decoded reverse geocoding result that converts into a MapApiPlace.
 */
package operation.place

import component.place.MapApiPlace
import kotlinx.serialization.Serializable

@Serializable
data class GoogleReverseGeoCodingApiResult(
    val address_components: List<GoogleReverseGeoCodingAddressComponent>,
    val formatted_address: String,
    val geometry: GoogleReverseGeoCodingGeometry,
    val place_id: String,
    val types: List<String>
) {
    /**
     * Rebuilt on each get; formatted_address is passed for both of the first two MapApiPlace
     * arguments.
     */
    val asMapApiPlace: MapApiPlace
        get() = MapApiPlace(
            formatted_address,
            formatted_address,
            geometry.location.asLatLgn,
            place_id,
            "Google"
        )
}
