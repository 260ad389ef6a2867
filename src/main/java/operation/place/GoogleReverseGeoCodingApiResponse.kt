/*
 * Wraps a decoded response; the "results" key is required because the property has no default.
 */
package operation.place

import kotlinx.serialization.Serializable

@Serializable
data class GoogleReverseGeoCodingApiResponse (
    val results : List<GoogleReverseGeoCodingApiResult>
){

}
