/*
 * Holds one address component's long and short names; snake_case properties double as the JSON
 * keys.
 */
package operation.place

import kotlinx.serialization.Serializable

@Serializable
data class GoogleReverseGeoCodingAddressComponent(
    val long_name : String,
    val short_name : String
)
