/*
 * Render-data form of a place picker suggestion, holding either place info or a search result.
 */
package presentation.communication.renderData

sealed class RDPlacePickerSuggestion {
    data class PlaceInfo(val placeInfo: RDUIPlaceInfo) : RDPlacePickerSuggestion()
    data class GoogleSearch(val result: RDGoogleSearchPlaceResult) : RDPlacePickerSuggestion()
}
