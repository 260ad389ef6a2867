/*
 * Holds the state of the encryption screen: the latest account info plus notify fields that the
 * composer sets as results arrive. Each mutator changes this same instance and returns it, so
 * calls can be chained. Reset clears every notify field but keeps info. Only infoUpdated and
 * setPassphraseSuccess call renderContent; the other mutators just set a field.
 */
package org.welvitra.diary.appcore.presentation.screen.encryption

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.business.useCase.EncryptionUseCase
import data.Percentage

/**
 * A null progress value means there is no progress to report. notifyCheckPassphraseCorrect has
 * three states: null when no check result has arrived, otherwise true or false from the check.
 */
class EncryptionViewState(var info: EncryptionUseCase.EncryptionAccountInfo? = null,
                          var notifySetPassphraseSuccess: Boolean = false,
                          var notifyEncryptAllSyncing: Boolean = false,
                          var notifyEncryptAllProgress: Percentage? = null,
                          var notifyDecryptAllSyncing: Boolean = false,
                          var notifyDecryptAllProgress: Percentage? = null,
                          var notifyEncryptAllSuccess: Boolean = false,
                          var notifyDecryptAllSuccess: Boolean = false,
                          var notifySyncAfterDone: Boolean = false,
                          var notifyCheckPassphraseCorrect: Boolean? = null,
                          var notifyEnablingError: Throwable? = null
) : ViewState() {
    /**
     * info is left as it is, so account details survive a reset, while each notify field returns
     * to its constructor default.
     */
    override fun reset() {
        super.reset()
        notifySetPassphraseSuccess = false
        notifyDecryptAllProgress = null
        notifyEncryptAllProgress = null
        notifyEncryptAllSuccess = false
        notifyDecryptAllSuccess = false
        notifyCheckPassphraseCorrect = null
        notifyEncryptAllSyncing = false
        notifyDecryptAllSyncing = false
        notifySyncAfterDone = false
        notifyEnablingError = null
    }

    /**
     * Stores the info and also calls renderContent, unlike most mutators here.
     */
    fun infoUpdated(info: EncryptionUseCase.EncryptionAccountInfo): EncryptionViewState {
        this.info = info
        renderContent()
        return this
    }

    fun setPassphraseSuccess(): EncryptionViewState {
        notifySetPassphraseSuccess = true
        renderContent()
        return this
    }

    fun encryptAllSyncing(): EncryptionViewState {
        notifyEncryptAllSyncing = true
        return this
    }

    /**
     * Replaces the previous percentage; earlier values are not kept.
     */
    fun updateEncryptAllProgress(progress: Percentage): EncryptionViewState {
        notifyEncryptAllProgress = progress
        return this
    }

    fun encryptionAllSuccess(): EncryptionViewState {
        notifyEncryptAllSuccess = true
        return this
    }

    fun updateDecryptAllProgress(progress: Percentage): EncryptionViewState {
        notifyDecryptAllProgress = progress
        return this
    }

    fun decryptAllSyncing(): EncryptionViewState {
        notifyDecryptAllSyncing = true
        return this
    }

    fun decryptAllSuccess(): EncryptionViewState {
        notifyDecryptAllSuccess = true
        return this
    }

    /**
     * Both the encrypt-all and decrypt-all flows use this one flag, so it does not say which flow
     * finished.
     */
    fun syncAfterDone(): EncryptionViewState {
        notifySyncAfterDone = true
        return this
    }

    fun checkPassphraseResult(correct: Boolean): EncryptionViewState {
        notifyCheckPassphraseCorrect = correct
        return this
    }

    fun enablingError(error: Throwable): EncryptionViewState {
        notifyEnablingError = error
        return this
    }
}
