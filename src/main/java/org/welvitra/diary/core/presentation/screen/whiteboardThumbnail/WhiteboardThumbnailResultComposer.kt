/*
 * Turns use-case results into new thumbnail view states, matching only the two outcomes of loading
 * whiteboard elements with a version key.
 */
package org.welvitra.diary.core.presentation.screen.whiteboardThumbnail

import business.useCase.WhiteboardUseCase

import component.architecture.UseCaseResult

import org.welvitra.diary.core.component.architecture.BaseResultComposer

class WhiteboardThumbnailResultComposer(viewState: WhiteboardThumbnailViewState) : BaseResultComposer<WhiteboardThumbnailViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: WhiteboardThumbnailViewState): WhiteboardThumbnailViewState {
        when (result) {
            is WhiteboardUseCase.LoadElementsWithVersionKey.Success -> {
                // The version key is stored alongside the loaded elements.
                return state.markLoaded(result.elements, result.versionKey)
            }
            is WhiteboardUseCase.LoadElementsWithVersionKey.Error -> {
                return state.markError(result.error)
            }
        }
        // Any other result type falls through to the base composer's updateState.
        return super.updateState(result, state)
    }
}
