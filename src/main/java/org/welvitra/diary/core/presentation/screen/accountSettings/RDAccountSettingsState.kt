/*
 * Render-data snapshot of the account-settings screen, built by toRD and flattened by toMap. The
 * last two flags default to false, so callers may omit them.
 */
package org.welvitra.diary.core.presentation.screen.accountSettings

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIJIFile
import presentation.communication.renderData.RDUserInfo

data class RDAccountSettingsState(
    val requestReauthenticate: Boolean,
    val email: String,
    val uploadPhotoWifiOnly: Boolean,
    val notifySyncAllStarted: Boolean,
    val userInfo: RDUserInfo?,
    val avatarJIFile: RDUIJIFile?,

    val notifySuccessfullyDeletedAccount: Boolean = false,
    val canDeleteAccountQuickly: Boolean = false
): RDState()
