/*
 * Turns results from the user and encryption use cases into EncryptionViewState, the state of this
 * screen. Each kind of result picks a change on the current state, and that state is changed in
 * place and returned. Any result not matched here goes to the base composer. Started results show
 * progress, and Success results of the simple operations hide it. The bulk encrypt and decrypt
 * flows report syncing, progress, sync-after-done and success as separate steps, and none of those
 * steps touches the progress indicator.
 */
package org.welvitra.diary.appcore.presentation.screen.encryption

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.EncryptionUseCase
import org.welvitra.diary.appcore.business.useCase.UserUseCase

class EncryptionResultComposer(viewState: EncryptionViewState) : BaseResultComposer<EncryptionViewState>(viewState) {
    /**
     * The progress helpers come from the base state, so their result is cast back to
     * EncryptionViewState. For SetPassphrase success and Enable errors, the flag for that result
     * is set first and hideProgress runs after it, so both changes land on the instance that is
     * returned.
     */
    override fun updateState(result: Result, state: EncryptionViewState): EncryptionViewState {
        // Error results other than Enable.Error, and any unlisted result, are handled by
        // super.updateState.
        return when (result) {
            is UserUseCase.RemoveDevice.Started,
            is EncryptionUseCase.Enable.Started,
            is EncryptionUseCase.Disable.Started,
            is EncryptionUseCase.SetPassphrase.Started -> state
                    .showProgress() as EncryptionViewState
            is UserUseCase.RemoveDevice.Success,
            is EncryptionUseCase.Enable.Success,
            is EncryptionUseCase.Disable.Success -> state
                    .hideProgress() as EncryptionViewState
            is EncryptionUseCase.SetPassphrase.Success -> state
                    .setPassphraseSuccess()
                    .hideProgress() as EncryptionViewState
            is EncryptionUseCase.EncryptEntireExistingData.SyncAll -> state
                    .encryptAllSyncing()
            is EncryptionUseCase.DecryptAllDataAndClearAllEncryptionSettings.SyncAll -> state
                    .decryptAllSyncing()
            is EncryptionUseCase.GetInformation.Success -> state
                    .infoUpdated(result.info)
            is EncryptionUseCase.EncryptEntireExistingData.OnProgress -> state
                    .updateEncryptAllProgress(result.progress)
            is EncryptionUseCase.EncryptEntireExistingData.SyncAfterDone -> state
                    .syncAfterDone()
            is EncryptionUseCase.EncryptEntireExistingData.Success -> state
                    .encryptionAllSuccess()
            is EncryptionUseCase.DecryptAllDataAndClearAllEncryptionSettings.OnProgress -> state
                    .updateDecryptAllProgress(result.progress)
            is EncryptionUseCase.DecryptAllDataAndClearAllEncryptionSettings.SyncAfterDone -> state
                    .syncAfterDone()
            is EncryptionUseCase.DecryptAllDataAndClearAllEncryptionSettings.Success -> state
                    .decryptAllSuccess()
            is EncryptionUseCase.Enable.Error -> state
                    .enablingError(result.error)
                    .hideProgress() as EncryptionViewState
            is EncryptionUseCase.CheckPassphrase.Success -> state
                    .checkPassphraseResult(result.correct)
            else -> super.updateState(result, state)
        }
    }
}
