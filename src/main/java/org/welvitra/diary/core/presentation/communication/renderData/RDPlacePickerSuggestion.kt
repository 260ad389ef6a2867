/*
 * Wraps the two kinds of place-picker suggestion for rendering, each holding a single payload that
 * has already been converted.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import business.data.PlacePickerSuggestion

sealed class RDPlacePickerSuggestion {
    data class GoogleSearch(val result: RDGoogleSearchPlaceResult) : RDPlacePickerSuggestion()
    data class PlaceInfo(val placeInfo: RDUIPlaceInfo) : RDPlacePickerSuggestion()
}

/**
 * Only the wrapper changes: placeInfo and result each go through their own toRD, so the payload is
 * converted as it is wrapped.
 */
fun PlacePickerSuggestion.toRD() = when (this) {
    is PlacePickerSuggestion.PlaceInfo -> RDPlacePickerSuggestion.PlaceInfo(placeInfo.toRD())
    is PlacePickerSuggestion.GoogleSearch -> RDPlacePickerSuggestion.GoogleSearch(result.toRD())
}
