/*
 * Folds use-case results into a new view state: fetched not-synced photos with their diff, an
 * upload starting, a missing connection or an upload error. Any other result falls through to the
 * base composer.
 */
package org.welvitra.diary.screen.allPhotos

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase

class AllPhotosResultComposer (viewState: AllPhotosViewState): BaseResultComposer<AllPhotosViewState>(viewState){

    override fun updateState(result: Result, state: AllPhotosViewState): AllPhotosViewState {
        return when (result) {
            is PhotoUseCase.GetNotSyncedPhotos.Success -> state.gotNotSyncPhotos(result.result, result.diffResult)
            is PhotoUploadStarted -> state.photoUploadStarted(result.photo)
            is PhotoUseCase.Upload.NoInternet -> state.noInternet()
            is PhotoUseCase.Upload.Error -> state.uploadError(result.error)
            else -> super.updateState(result, state)
        }
    }
}
