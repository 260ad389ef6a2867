package org.welvitra.diary.core.presentation.screen.accountSettings

import entity.UserInfo
import entity.support.ui.UIJIFile
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.component.userEmail
import org.welvitra.diary.core.component.wifiUploadOnly

/**
 * The account screen: the user info with its avatar, the stored email and upload setting, and
 * one-shot notices (sync started, account deleted).
 */
class AccountSettingsViewState(
    var requestReauthenticate: Boolean = false,
    var email: String = "",
    var uploadPhotoWifiOnly: Boolean = true,
    var notifySyncAllStarted: Boolean = false,
    var userInfo: UserInfo? = null,
    var avatarJIFile: UIJIFile? = null,
    var notifySuccessfullyDeletedAccount: Boolean = false,
    var canDeleteAccountQuickly: Boolean = false
) : ViewState() {

    /**
     * Only the one-shot flags are cleared; the info stays until the next load.
     */
    override fun resetTransientState() {
        super.resetTransientState()
        requestReauthenticate = false
        notifySyncAllStarted = false
        notifySuccessfullyDeletedAccount = false
    }

    fun gotInfo(userInfo: UserInfo?, avatarJIFile: UIJIFile?, canDeleteAccountQuickly: Boolean, preferences: Preferences): AccountSettingsViewState {
        this.userInfo = userInfo
        this.avatarJIFile = avatarJIFile
        this.canDeleteAccountQuickly = canDeleteAccountQuickly
        // A missing stored email becomes an empty string, so email is never null.
        email = preferences.userEmail ?: ""
        uploadPhotoWifiOnly = preferences.wifiUploadOnly
        renderContent()
        return this
    }

    fun syncAllStarted(): AccountSettingsViewState {
        notifySyncAllStarted = true
        return this
    }

    fun successfullyDeletedAccount(): AccountSettingsViewState {
        notifySuccessfullyDeletedAccount = true
        renderContent()
        return this
    }
}
