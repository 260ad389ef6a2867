/*
 * Folds timeline photo results into the shared view state. Before stores the query spec as soon as
 * a query starts. Success stores the photos, the diff and the spec, and sets the updated flag. Any
 * other result goes to the base composer.
 */
package org.welvitra.diary.feature.photos

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase

class PhotosResultComposer(viewState: PhotosViewState) : BaseResultComposer<PhotosViewState>(viewState) {

    override fun updateState(result: Result, state: PhotosViewState): PhotosViewState {
        return when (result) {
            is PhotoUseCase.GetPhotosFromTimeline.Before -> state.updateQuerySpec(result.querySpec)
            is PhotoUseCase.GetPhotosFromTimeline.Success -> state.dataUpdated(result.photos, result.diffResult, result.entriesQuerySpec)
            else -> super.updateState(result, state)
        }
    }
}
