/*
 * Reduces each use-case result into a new encryption view state, starting from the previous state.
 * Branches are tried top to bottom and the first match wins, and any result not listed falls
 * through to the base composer. Started results show progress, and the listed Success and Error
 * results hide it. Whole-data encrypt and decrypt results move the state through syncing,
 * progress, sync-after-done and success.
 */
package org.welvitra.diary.screen.encryption

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.EncryptionUseCase
import org.welvitra.diary.appcore.business.useCase.UserUseCase

class EncryptionResultComposer(viewState: EncryptionViewState) : BaseResultComposer<EncryptionViewState>(viewState) {
    override fun updateState(result: Result, state: EncryptionViewState): EncryptionViewState {
        return when {
            // The casts narrow what showProgress and hideProgress return back to
            // EncryptionViewState. Any other runtime type would throw ClassCastException.
            result is UserUseCase.RemoveDevice.Started ||
                    result is EncryptionUseCase.Enable.Started ||
                    result == EncryptionUseCase.Disable.Started ||
                    result == EncryptionUseCase.SetPassphrase.Started -> state.showProgress() as EncryptionViewState
            result is UserUseCase.RemoveDevice.Success ||
                    result is EncryptionUseCase.Enable.Success ||
                    result is EncryptionUseCase.Disable.Success -> state.hideProgress() as EncryptionViewState
            // Passphrase success is recorded first and progress is hidden on the returned state,
            // so both changes are kept.
            result is EncryptionUseCase.SetPassphrase.Success -> state.setPassphraseSuccess().hideProgress() as EncryptionViewState
            result == EncryptionUseCase.EncryptEntireExistingData.SyncAll -> state.encryptAllSyncing()
            result == EncryptionUseCase.DecryptAllDataAndClearAllEncryptionSettings.SyncAll -> state.decryptAllSyncing()
            result is EncryptionUseCase.GetInformation.Success -> state.infoUpdated(result.info)
            result is EncryptionUseCase.EncryptEntireExistingData.OnProgress -> state.updateEncryptAllProgress(result.progress)
            // Encrypt and decrypt SyncAfterDone both call the same argument-free syncAfterDone, so
            // this step does not record which direction finished.
            result is EncryptionUseCase.EncryptEntireExistingData.SyncAfterDone -> state.syncAfterDone()
            result is EncryptionUseCase.EncryptEntireExistingData.Success -> state.encryptionAllSuccess()
            result is EncryptionUseCase.DecryptAllDataAndClearAllEncryptionSettings.OnProgress -> state.updateDecryptAllProgress(result.progress)
            result is EncryptionUseCase.DecryptAllDataAndClearAllEncryptionSettings.SyncAfterDone -> state.syncAfterDone()
            result is EncryptionUseCase.DecryptAllDataAndClearAllEncryptionSettings.Success -> state.decryptAllSuccess()
            // Enable errors store the error and clear progress, while unlisted error results go to
            // the base composer.
            result is EncryptionUseCase.Enable.Error -> state.enablingError(result.error).hideProgress() as EncryptionViewState
            result is EncryptionUseCase.CheckPassphrase.Success -> state.checkPassphraseResult(result.correct)
            else -> super.updateState(result, state)
        }
    }
}
