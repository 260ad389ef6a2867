/*
 * Holds what the encryption screen shows: the lasting account info, plus one-time notify fields
 * for the passphrase, bulk encrypt and decrypt, sync and error flows. Each setter changes this
 * instance and returns it, so the result composer can chain calls. resetTransientState clears
 * every notify field and leaves info in place.
 */
package org.welvitra.diary.core.presentation.screen.encryption

import data.Percentage
import org.welvitra.diary.appcore.business.useCase.EncryptionUseCase
import org.welvitra.diary.core.component.architecture.ViewState

class EncryptionViewState(
        var info: EncryptionUseCase.EncryptionAccountInfo? = null,
        // one-time events
        var notifySetPassphraseSuccess: Boolean = false,
        var notifyEncryptAllSyncing: Boolean = false,
        var notifyEncryptAllProgress: Percentage? = null,
        var notifyDecryptAllSyncing: Boolean = false,
        var notifyDecryptAllProgress: Percentage? = null,
        var notifyEncryptAllSuccess: Boolean = false,
        var notifyDecryptAllSuccess: Boolean = false,
        var notifySyncAfterDone: Boolean = false,
        var notifyCheckPassphraseCorrect: Boolean? = null,
        var notifyEnablingError: Throwable? = null,
        var notifyErrorTryAgain: Boolean = false
): ViewState() {
    /**
     * Unlike the other notify setters, this one and infoUpdated also call renderContent.
     */
    fun setPassphraseSuccess(): EncryptionViewState {
        notifySetPassphraseSuccess = true
        renderContent()
        return this
    }

    fun encryptAllSyncing(): EncryptionViewState {
        notifyEncryptAllSyncing = true
        return this
    }

    fun decryptAllSyncing(): EncryptionViewState {
        notifyDecryptAllSyncing = true
        return this
    }

    /**
     * Only the latest Percentage is kept. A newer update overwrites the previous value until the
     * next reset sets it back to null.
     */
    fun updateEncryptAllProgress(progress: Percentage): EncryptionViewState {
        notifyEncryptAllProgress = progress
        return this
    }

    fun updateDecryptAllProgress(progress: Percentage): EncryptionViewState {
        notifyDecryptAllProgress = progress
        return this
    }

    fun encryptionAllSuccess(): EncryptionViewState {
        notifyEncryptAllSuccess = true
        return this
    }

    fun decryptAllSuccess(): EncryptionViewState {
        notifyDecryptAllSuccess = true
        return this
    }

    fun infoUpdated(info: EncryptionUseCase.EncryptionAccountInfo): EncryptionViewState {
        this.info = info
        renderContent()
        return this
    }

    /**
     * Null means no check result is pending; true or false tells whether the passphrase was
     * correct.
     */
    fun checkPassphraseResult(correct: Boolean): EncryptionViewState {
        notifyCheckPassphraseCorrect = correct
        return this
    }

    fun syncAfterDone(): EncryptionViewState {
        notifySyncAfterDone = true
        return this
    }

    /**
     * After the base reset, all eleven notify fields go back to false or null, so a flag that was
     * set is not seen again after this call. The info field is not touched.
     */
    override fun resetTransientState() {
        super.resetTransientState()
        notifySetPassphraseSuccess = false
        notifyEncryptAllProgress = null
        notifyDecryptAllProgress = null
        notifyEncryptAllSuccess = false
        notifyDecryptAllSuccess = false
        notifyCheckPassphraseCorrect = null
        notifyEncryptAllSyncing = false
        notifyDecryptAllSyncing = false
        notifySyncAfterDone = false
        notifyEnablingError = null
        notifyErrorTryAgain = false
    }

    /**
     * Only stores the error; the composer hides progress separately.
     */
    fun enablingError(error: Throwable): EncryptionViewState {
        notifyEnablingError = error
        return this
    }

    fun doNotifyErrorTryAgain(): EncryptionViewState {
        notifyErrorTryAgain = true
        return this
    }
}
