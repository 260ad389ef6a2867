/*
 * Folds results into the picker view state. Each known success result hands its data to the
 * matching state method, and any other result falls through to the base composer.
 */
package org.welvitra.diary.feature.placePicker

import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result

class PlacePickerResultComposer(viewState: PlacePickerViewState)
    : BaseResultComposer<PlacePickerViewState>(viewState) {
    /**
     * Returns the same object that the state helper changed, so the update happens in place and no
     * copy is made.
     */
    override fun updateState(result: Result, state: PlacePickerViewState): PlacePickerViewState {
        when (result) {
            is GetSuggestionPlacesSuccess -> return state.showSuggestions(result.placeInfos)
            is SearchSuccess -> return state.updateSearchResult(result.places)
            is ConvertGooglePlaceToPlaceInfoSuccess -> return state.pick(result.placeInfo)
            else -> return super.updateState(result, state)
        }
    }
}
