/*
 * Serializable coordinate pair holding latitude and longitude as doubles.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDLatLgn(
    val lat: Double,
    val lgn: Double
)
