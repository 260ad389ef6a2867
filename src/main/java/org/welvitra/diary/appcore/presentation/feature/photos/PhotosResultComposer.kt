/*
 * Folds use-case results into PhotosViewState. A successful timeline load updates the photos and
 * the spec in place; every other result falls back to the base composer's handling.
 */
package org.welvitra.diary.appcore.presentation.feature.photos

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase

class PhotosResultComposer(viewState: PhotosViewState): BaseResultComposer<PhotosViewState>(viewState) {
    override fun updateState(result: Result, state: PhotosViewState): PhotosViewState {
        return when(result) {
            is PhotoUseCase.GetPhotosFromTimeline.Success -> {
                // Returns the same state instance after mutating it.
                state.dataUpdated(result.photos, result.entriesQuerySpec)
            }
            else -> {
                super.updateState(result, state)
            }
        }
    }
}
