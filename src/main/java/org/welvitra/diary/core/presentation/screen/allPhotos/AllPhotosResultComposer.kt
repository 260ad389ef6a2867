/*
 * Folds use-case results into the next AllPhotosViewState by chaining the state's transition
 * methods. Upload results all act on the same state instance and come back as a new state value.
 * Results not matched here go to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.allPhotos

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase.GetNotSyncedPhotos
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase.Upload
import org.welvitra.diary.core.component.architecture.BaseResultComposer
import presentation.screen.allPhotos.AllPhotosUseCase

class AllPhotosResultComposer(viewState: AllPhotosViewState) : BaseResultComposer<AllPhotosViewState>(viewState) {

    /**
     * NoInternet, IOError and Error all end with uploadCompleted for the photo. NoInternet and
     * Error first apply their flag or error. OutOfStorage only notifies and never calls
     * uploadCompleted.
     */
    override fun updateState(result: UseCaseResult, state: AllPhotosViewState): AllPhotosViewState {
        return when (result) {
            is GetNotSyncedPhotos.Success -> state
                    .gotNotSyncPhotos(result.result)
            is Upload.Started -> state
                    .photoUploadStarted(result.photos)
            is Upload.Success -> state
                    .uploadCompleted(result.photo)
            is Upload.NoInternet -> state
                    .noInternet()
                    .uploadCompleted(result.photo)
            is Upload.IOError -> state
                    .uploadCompleted(result.photo)
            is Upload.Error -> state
                    .uploadError(result.error)
                    .uploadCompleted(result.photo)
            is Upload.OutOfStorage -> state
                    .notifyDriveOutOfStorage()
            is AllPhotosUseCase.ToggleAutoBackupOnWifiOnly.Success -> state
                    .autoUploadSettingUpdated(result.wifiOnly)
            else -> super.updateState(result, state)
        }
    }
}
