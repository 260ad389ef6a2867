/*
 * Holds a place search hit's id and description as render data.
 */
package presentation.communication.renderData

data class RDGoogleSearchPlaceResult(
    val place_id:String,
    val description:String
)
