/*
 * Maps use-case results to an EntryViewState for the entry screen: mode switches, photo and
 * location suggestions, finishing after a container deletion, and place errors. Results it does
 * not match go to EditEntityResultComposer, which is given the view state and false.
 */
package org.welvitra.diary.core.presentation.screen.entry

import business.useCase.MediaUseCase
import component.architecture.UseCaseResult
import component.architecture.editEntity.EditEntityResultComposer
import entity.TimelineRecord
import org.welvitra.diary.appcore.business.useCase.PlaceUseCase

class EntryResultComposer(viewState: EntryViewState): EditEntityResultComposer<TimelineRecord, EntryViewState>(
    viewState, false
) {
    /**
     * Checks are made top to bottom, so a result matched here never reaches the base class
     * handling.
     */
    override fun updateState(result: UseCaseResult, state: EntryViewState): EntryViewState {
        return when (result) {
            ToEditMode -> state.switchToEditMode()
            ToViewMode -> state.switchToViewMode()
            is PlaceUseCase.GetLastUsedPlace.Error -> state
            is MediaUseCase.ExtractTimeAndPlaces.Success -> {
                // This branch returns the incoming state object, not the value of the suggest
                // call.
                state.suggestDateAndPlaceFromPhotos(result.timeAndPlace)
                state
            }
            is MediaUseCase.DeleteAssetsContainerUseCase.Success -> {
                // After a successful asset-container deletion, progress is hidden and the view is
                // finished.
                state.hideProgress().finishView()
                state
            }
            is PlaceUseCase.GetPlaceToAdd.Success -> {
                // Unlike the photo branch, this returns whatever the suggest call produces.
                state.suggestPlaceFromCurrentLocation(result.place)
            }
            is PlaceUseCase.GetPlaceToAdd.Error -> {
                state
            }
            else -> super.updateState(result, state)
        }
    }
}
