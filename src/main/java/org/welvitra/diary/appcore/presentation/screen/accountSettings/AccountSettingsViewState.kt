/*
 * Holds the account settings screen's render state: one-shot flags for password success, password
 * error, reauthentication and sync-all start, plus lasting password, email and Wi-Fi-only upload
 * values. Each mutator sets its field and returns the same instance, so result handlers can chain
 * calls or return it directly. Reset clears only the one-shot flags.
 */
package org.welvitra.diary.appcore.presentation.screen.accountSettings

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.getUserEmail
import org.welvitra.diary.core.component.isWifiUploadOnly

class AccountSettingsViewState(
        var setPasswordSuccess: Boolean = false,
        var setPasswordError: Boolean = false,
        var requestReauthenticate: Boolean = false,
        var password: String? = null,
        var email: String = "",
        var uploadPhotoWifiOnly: Boolean = true,
        var notifySyncAllStarted: Boolean = false
): ViewState() {
    /**
     * Password, email and the upload preference are left untouched here, so they keep their values
     * across resets.
     */
    override fun reset() {
        super.reset()
        setPasswordSuccess = false
        setPasswordError = false
        requestReauthenticate = false
        notifySyncAllStarted = false
    }
    fun setPasswordSuccess(): AccountSettingsViewState {
        setPasswordSuccess = true
        return this
    }
    fun updatePassword(password: String): AccountSettingsViewState {
        this.password = password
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

    fun loadPreferences(preferences: Preferences): AccountSettingsViewState {
        // A missing stored email becomes an empty string, matching the field's default.
        email = preferences.getUserEmail() ?: ""
        uploadPhotoWifiOnly = preferences.isWifiUploadOnly
        renderContent()
        return this
    }

    fun syncAllStarted(): AccountSettingsViewState {
        notifySyncAllStarted = true
        return this
    }
}
