/*
 * Folds use-case results into the places view state, passing every result except a successful
 * media lookup on to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.viewPlaces

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.PlaceUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class ViewPlacesResultComposer(viewState: ViewPlacesViewState) : BaseResultComposer<ViewPlacesViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: ViewPlacesViewState): ViewPlacesViewState {
        // gotMedias changes this same state object and returns it.
        return if (result is PlaceUseCase.GetMediasForPlaces.Success) state.gotMedias(result.medias)
        else super.updateState(result, state)
    }
}
