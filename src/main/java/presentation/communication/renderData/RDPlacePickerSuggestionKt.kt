/*
 * Converts a place picker suggestion by running its single payload through toRD and wrapping it in
 * the RD subtype of the same name.
 */
@file:JvmName("RDPlacePickerSuggestionKt")

package presentation.communication.renderData

import business.data.PlacePickerSuggestion

fun PlacePickerSuggestion.toRD(): RDPlacePickerSuggestion {
    return when (this) {
        is PlacePickerSuggestion.PlaceInfo -> RDPlacePickerSuggestion.PlaceInfo(placeInfo.toRD())
        is PlacePickerSuggestion.GoogleSearch -> RDPlacePickerSuggestion.GoogleSearch(result.toRD())
    }
}
