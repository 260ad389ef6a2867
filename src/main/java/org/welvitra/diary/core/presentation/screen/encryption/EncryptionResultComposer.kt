/*
 * Maps each result emitted by the encryption use cases onto the screen's EncryptionViewState and
 * returns the state to render next. For the enable, disable, passphrase and information flows,
 * Started results show progress and Success or Error results hide it. The bulk encrypt and decrypt
 * flows instead set one-shot notify flags and progress values on the state. State methods change
 * the same instance and return it, so calls can be chained. Any result not listed falls through to
 * the base composer.
 */
package org.welvitra.diary.core.presentation.screen.encryption

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.EncryptionUseCase
import org.welvitra.diary.appcore.business.useCase.SyncNotFinishedException
import org.welvitra.diary.core.component.architecture.BaseResultComposer
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.loge
import utils.stacktraceAndMessage

class EncryptionResultComposer(viewState: EncryptionViewState): BaseResultComposer<EncryptionViewState>(viewState) {
    /**
     * Each branch returns the state to use after this result. Where showProgress or hideProgress
     * is chained, the cast throws ClassCastException if the call returns anything other than an
     * EncryptionViewState.
     */
    override fun updateState(result: UseCaseResult, state: EncryptionViewState): EncryptionViewState {
        return when (result) {
            is EncryptionUseCase.Enable.Started -> state.showProgress() as EncryptionViewState
            is EncryptionUseCase.Enable.Success -> state.hideProgress() as EncryptionViewState
            is EncryptionUseCase.Enable.Error -> {
                // The error is recorded before progress is hidden, so both changes land in the one
                // returned state.
                state.enablingError(result.error).hideProgress() as EncryptionViewState
            }
            // These are matched by equality rather than by type, so each of these results is a
            // single object with no payload.
            EncryptionUseCase.Disable.Started -> state.showProgress() as EncryptionViewState
            is EncryptionUseCase.Disable.Success -> state.hideProgress() as EncryptionViewState
            EncryptionUseCase.SetPassphrase.Started -> state.showProgress() as EncryptionViewState
            is EncryptionUseCase.SetPassphrase.Success -> state.setPassphraseSuccess().hideProgress() as EncryptionViewState
            EncryptionUseCase.EncryptEntireExistingData.SyncAll -> state.encryptAllSyncing()
            EncryptionUseCase.DecryptAllDataAndClearAllEncryptionSettings.SyncAll -> state.decryptAllSyncing()
            is EncryptionUseCase.GetInformation.Started -> state.showProgress() as EncryptionViewState
            is EncryptionUseCase.GetInformation.Success -> {
                state.infoUpdated(result.info).hideProgress() as EncryptionViewState
            }
            is EncryptionUseCase.GetInformation.Error -> {
                // A failure to load the information is passed to logException and also written
                // with its stack trace through loge. The view is then told to finish, and the
                // state is returned with no other change.
                logException(result.error)
                loge { "EncryptionResultComposer updateState: error: ${result.error.stacktraceAndMessage()}"}
                state.finishView()
                state
            }
            is EncryptionUseCase.EncryptEntireExistingData.OnProgress -> {
                state.updateEncryptAllProgress(result.progress)
            }
            is EncryptionUseCase.EncryptEntireExistingData.SyncAfterDone -> {
                state.syncAfterDone()
            }
            is EncryptionUseCase.EncryptEntireExistingData.Success -> {
                state.encryptionAllSuccess()
            }
            is EncryptionUseCase.EncryptEntireExistingData.Error -> {
                // A SyncNotFinishedException becomes a try-again notice. Any other error goes to
                // handleError, and the same state is returned unchanged. The decrypt branch below
                // follows the same rule.
                if (result.error is SyncNotFinishedException) state.doNotifyErrorTryAgain()
                else {
                    state.handleError(result.error)
                    state
                }

            }

            is EncryptionUseCase.DecryptAllDataAndClearAllEncryptionSettings.OnProgress -> {
                state.updateDecryptAllProgress(result.progress)
            }
            is EncryptionUseCase.DecryptAllDataAndClearAllEncryptionSettings.SyncAfterDone -> {
                state.syncAfterDone()
            }
            is EncryptionUseCase.DecryptAllDataAndClearAllEncryptionSettings.Success -> {
                state.decryptAllSuccess()
            }
            is EncryptionUseCase.DecryptAllDataAndClearAllEncryptionSettings.Error -> {
                if (result.error is SyncNotFinishedException) state.doNotifyErrorTryAgain()
                else {
                    state.handleError(result.error)
                    state
                }
            }
            is EncryptionUseCase.CheckPassphrase.Success -> {
                state.checkPassphraseResult(result.correct)
            }
            else -> super.updateState(result, state)
        }
    }
}
