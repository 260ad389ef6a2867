/*
 * Maps each use-case result that concerns the media screen onto a change of AllMediasViewState,
 * covering the not-synced assets, the three upload failure kinds and the Wi-Fi-only backup toggle.
 */
package org.welvitra.diary.core.presentation.screen.allMedias

import business.useCase.MediaUseCase
import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.JIFileUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer
import presentation.screen.allMedias.AllMediasUseCase

class AllMediasResultComposer(viewState: AllMediasViewState): BaseResultComposer<AllMediasViewState>(viewState){
    /**
     * Any result type not matched here falls through to the base composer, so shared results keep
     * their default handling.
     */
    override fun updateState(result: UseCaseResult, state: AllMediasViewState): AllMediasViewState = when(result){
        is JIFileUseCase.GetNotSyncedOriginalAssets.Success -> state.gotNotSyncAssets(result.result)
        is MediaUseCase.Upload.ResultForOne.ConnectivityProblem -> state.noInternet()
        is MediaUseCase.Upload.ResultForOne.Error -> state.uploadError(result.error)
        is MediaUseCase.Upload.ResultForOne.OutOfStorage -> state.doNotifyDriveOutOfStorage(result.exception)
        is AllMediasUseCase.ToggleAutoBackupOnWifiOnly.Success -> state.autoUploadSettingUpdated(result.wifiOnly)
        else -> super.updateState(result, state)
    }
}
