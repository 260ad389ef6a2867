/*
 * Converts view state into render data, passing screen fields positionally in constructor order
 * and converting user info and avatar only when they are non-null.
 */
package org.welvitra.diary.core.presentation.screen.accountSettings

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIJIFile

fun AccountSettingsViewState.toRD(): RDAccountSettingsState {
    return RDAccountSettingsState(
        requestReauthenticate,
        email,
        uploadPhotoWifiOnly,
        notifySyncAllStarted,
        userInfo?.toRD(),
        avatarJIFile?.toRDUIJIFile(),

        notifySuccessfullyDeletedAccount,
        canDeleteAccountQuickly
    ).also {
        // The inherited RDState fields are not constructor parameters, so they are assigned after
        // construction; renderContent comes from toRenderContent.
        it.renderContent = toRenderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        it.showInAppNotification = showInAppNotification?.toRD()
    }
}
