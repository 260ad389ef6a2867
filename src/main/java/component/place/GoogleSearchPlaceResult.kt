/*
 * Serializable place search result pairing a place_id with its description.
 */
package component.place

import kotlinx.serialization.Serializable

@Serializable
data class GoogleSearchPlaceResult(
        val place_id: String,
        val description: String
)
