/*
 * Mutable render state for the account settings screen. It holds three one-shot flags and a
 * password. Chainable setters mutate this same instance and return it, so several can be applied
 * in one expression.
 */
package org.welvitra.diary.screen.settings.account

import org.welvitra.diary.appcore.architecture.ViewState

class AccountSettingsViewState(var setPasswordSuccess: Boolean = false,
                               var setPasswordError: Boolean = false,
                               var requestReauthenticate: Boolean = false,
                               var password: String? = null): ViewState() {
    /**
     * Clears only the three flags and leaves password as it is, so a stored password persists
     * across resets.
     */
    override fun reset() {
        super.reset()
        setPasswordSuccess = false
        setPasswordError = false
        requestReauthenticate = false
    }

    fun setPasswordSuccess(): AccountSettingsViewState {
        setPasswordSuccess = true
        return this
    }

    fun setPasswordError(): AccountSettingsViewState {
        setPasswordError = true
        return this
    }

    fun requestReauthenticate(): AccountSettingsViewState {
        requestReauthenticate = true
        return this
    }

    fun updatePassword(password: String): AccountSettingsViewState {
        this.password = password
        return this
    }

}
