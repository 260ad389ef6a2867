/*
 * Holds the encryption screen's mutable display state: the loaded account info plus one-shot
 * action flags, progress values and an error. Each mutator sets one field and returns the same
 * instance, so calls can be chained. reset puts every action field back to its default but keeps
 * info, so a result is reported once and not repeated on the next render.
 */
package org.welvitra.diary.screen.encryption

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.business.useCase.EncryptionUseCase
import data.Percentage

/**
 * Every field defaults to a no-result value. checkPassphraseCorrect has three states: null means
 * there is no check result yet, which is different from true or false.
 */
class EncryptionViewState(
        var info: EncryptionUseCase.EncryptionAccountInfo? = null,

        // ACTION
        // set to true only when called and success
        var setPassphraseSuccess: Boolean = false,

        var encryptAllSyncing: Boolean = false,
        var encryptAllProgress: Percentage? = null,
        var decryptAllSyncing: Boolean = false,
        var decryptAllProgress: Percentage? = null,

        var encryptAllSuccess: Boolean = false,
        var decryptAllSuccess: Boolean = false,

        var syncAfterDone: Boolean = false,

        var checkPassphraseCorrect: Boolean? = null,

        var enablingError: Throwable? = null
): ViewState() {

    /**
     * Calls the base reset first, then restores every field except info. info stays between
     * renders so the account details remain shown.
     */
    override fun reset() {
        super.reset()
        setPassphraseSuccess = false
        decryptAllProgress = null
        encryptAllProgress = null
        encryptAllSuccess = false
        decryptAllSuccess = false
        checkPassphraseCorrect = null
        encryptAllSyncing = false
        decryptAllSyncing = false
        syncAfterDone = false
        enablingError = null
    }

    fun setPassphraseSuccess(): EncryptionViewState {
        setPassphraseSuccess = true
        renderContent
        return this
    }

    fun encryptAllSyncing(): EncryptionViewState {
        encryptAllSyncing = true
        return this
    }

    fun decryptAllSyncing(): EncryptionViewState {
        decryptAllSyncing = true
        return this
    }

    fun updateEncryptAllProgress(progress: Percentage): EncryptionViewState {
        encryptAllProgress = progress
        return this
    }

    fun updateDecryptAllProgress(progress: Percentage): EncryptionViewState {
        decryptAllProgress = progress
        return this
    }

    fun encryptionAllSuccess(): EncryptionViewState {
        encryptAllSuccess = true
        return this
    }

    fun decryptAllSuccess(): EncryptionViewState {
        decryptAllSuccess = true
        return this
    }

    /**
     * Unlike the other mutators, this stores the new info and calls renderContent() so the screen
     * redraws with it.
     */
    fun infoUpdated(info: EncryptionUseCase.EncryptionAccountInfo): EncryptionViewState {
        this.info = info
        renderContent()
        return this
    }

    fun checkPassphraseResult(correct: Boolean): EncryptionViewState {
        checkPassphraseCorrect = correct
        return this
    }

    fun syncAfterDone(): EncryptionViewState {
        syncAfterDone = true
        return this
    }

    fun enablingError(error: Throwable): EncryptionViewState {
        enablingError = error
        return this
    }
}
