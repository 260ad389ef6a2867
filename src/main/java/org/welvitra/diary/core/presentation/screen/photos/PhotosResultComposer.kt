/*
 * Turns use case results into new photos view states.
 */
package org.welvitra.diary.core.presentation.screen.photos

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class PhotosResultComposer(viewState: PhotosViewState) : BaseResultComposer<PhotosViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: PhotosViewState): PhotosViewState {
        return if (result is PhotoUseCase.GetPhotosFromTimeline.Success) {
            // A successful timeline load replaces the state's data with the returned photos and
            // the query that produced them.
            state.dataUpdated(result.photos, result.entriesQuerySpec)
        } else super.updateState(result, state)
    }
}
