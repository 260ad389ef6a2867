/*
 * A place picker suggestion holds either a UIPlaceInfo or a Google search result; being sealed, a
 * when over it can cover both cases without an else.
 */
package business.data

import component.UIPlaceInfo
import component.place.GoogleSearchPlaceResult

sealed class PlacePickerSuggestion {
    data class PlaceInfo(val placeInfo: UIPlaceInfo): PlacePickerSuggestion()
    data class GoogleSearch(val result: GoogleSearchPlaceResult): PlacePickerSuggestion()
}
