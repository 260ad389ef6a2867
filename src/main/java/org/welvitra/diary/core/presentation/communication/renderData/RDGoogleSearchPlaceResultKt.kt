/*
 * Copies a place search result's id and description field by field into its render form.
 */
@file:JvmName("RDGoogleSearchPlaceResultKt")

package org.welvitra.diary.core.presentation.communication.renderData

import component.place.GoogleSearchPlaceResult

fun GoogleSearchPlaceResult.toRD(): RDGoogleSearchPlaceResult {
    return RDGoogleSearchPlaceResult(
        place_id = place_id,
        description = description
    )
}
