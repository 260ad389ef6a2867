/*
 * Maps each use case result that reaches the place picker onto its view state. Toggles, loaded
 * selections, the start and end of suggestion loading, a looked-up place and a place built from a
 * map pick each get their own state call. Any other result falls back to the base composer's
 * handling.
 */
package org.welvitra.diary.core.presentation.screen.placePicker

import business.data.PlacePickerMode
import component.architecture.UseCaseResult
import entity.support.ui.UIPlace
import org.welvitra.diary.appcore.business.useCase.PlaceUseCase
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer
import presentation.support.InAppNotification

class PlacePickerResultComposer(viewState: PlacePickerViewState) : BaseResultComposer<PlacePickerViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: PlacePickerViewState): PlacePickerViewState {
        return when (result) {
            is ToTogglePlace -> {
                state.togglePlace(result.place)
            }
            is EntityUseCase.LoadUIEntities.Success -> {
                // Loaded entities are taken as a list of UIPlace, and the element type is not
                // checked at this point.
                state.gotSelectedPlaces(result.uiEntities as List<UIPlace>)
            }
            is PlaceUseCase.LoadPlacePickerSuggestions.Started -> {
                state.loading(result.mode)
            }
            is PlaceUseCase.LoadPlacePickerSuggestions.Success -> {
                state.gotSuggestions(result.mode, result.searchKey, result.suggestions, result.region, result.latLgn, result.googleNearbyPlaces)
            }
            is PlaceUseCase.GetGooglePlaceFromPlaceId.Success -> {
                if (result.place != null) {
                    // apply returns the same state object, so clearSearch and moveToSearchResult
                    // count only by what they change on it and not by their return values.
                    state.apply { clearSearch().moveToSearchResult(result.place, PlacePickerMode.Browsing) }
                } else {
                    // A lookup that succeeds but finds no place gets the same error notification
                    // as a failed lookup.
                    state.apply { showInAppNotification(InAppNotification.error("Error")) }
                }
            }
            is PlaceUseCase.GetGooglePlaceFromPlaceId.Error -> {
                state.apply { showInAppNotification(InAppNotification.error("Error")) }
            }
            is PlaceUseCase.GetPlaceInfoFromConvertPickFromMapResult.Success -> {
                state.addJustCreatedPlace(result.place)
            }
            else -> {
                super.updateState(result, state)
            }
        }
    }
}
