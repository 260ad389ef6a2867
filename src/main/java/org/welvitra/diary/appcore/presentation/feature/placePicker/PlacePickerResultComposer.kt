/*
 * Applies results to the shared PlacePickerViewState. Suggestions and search hits replace the
 * place list, a converted picker place becomes the pick result, and any other result falls back to
 * the base composer.
 */
package org.welvitra.diary.appcore.presentation.feature.placePicker

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.PlaceUseCase

class PlacePickerResultComposer(viewState: PlacePickerViewState): BaseResultComposer<PlacePickerViewState>(viewState) {
    override fun updateState(result: Result, state: PlacePickerViewState): PlacePickerViewState {
        // Each branch changes and returns the same state object.
        return when (result) {
            is PlaceUseCase.GetSuggestPlaces.Success -> state.showSuggestions(result.placeInfos)
            is SearchSuccess -> state.updateSearchResult(result.places)
            is PlaceUseCase.ConvertGooglePlacePickerResult.Success -> state.pick(result.place)
            else -> super.updateState(result, state)
        }
    }
}
