/*
 * Folds use-case results into a new AllPhotosViewState; results it does not match go to the base
 * composer.
 */
package org.welvitra.diary.appcore.presentation.feature.allPhotos

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase

class AllPhotosResultComposer(
        viewState: AllPhotosViewState
) : BaseResultComposer<AllPhotosViewState>(viewState) {

    /**
     * Each match calls a view-state method that returns the next state.
     */
    override fun updateState(result: Result, state: AllPhotosViewState): AllPhotosViewState {
        return when {
            result is PhotoUseCase.GetNotSyncedPhotos.Success -> state.gotNotSyncPhotos(result.result)
            result is PhotoUploadStarted -> state.photoUploadStarted(result.photo)
            // Only upload failures are matched here; delete results fall through to the base
            // handling.
            result is PhotoUseCase.Upload.NoInternet -> state.noInternet()
            result is PhotoUseCase.Upload.Error -> state.uploadError(result.error)

            else -> super.updateState(result, state)
        }
    }
}
