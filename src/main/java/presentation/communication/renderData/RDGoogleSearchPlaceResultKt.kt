/*
 * Copies a GoogleSearchPlaceResult's place_id and description field by field into the render-data
 * counterpart.
 */
@file:JvmName("RDGoogleSearchPlaceResultKt")

package presentation.communication.renderData

import component.place.GoogleSearchPlaceResult

fun GoogleSearchPlaceResult.toRD():RDGoogleSearchPlaceResult{
    return RDGoogleSearchPlaceResult(
        place_id = this.place_id,
        description=this.description
    )
}
