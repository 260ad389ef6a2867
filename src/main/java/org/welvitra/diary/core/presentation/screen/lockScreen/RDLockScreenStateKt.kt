/*
 * Converts a LockScreenViewState into RDLockScreenState. The constructor takes the lock-screen
 * fields, while the also block copies the shared ViewState fields, which are assigned after
 * construction. Only the notification needs its own conversion.
 */
@file:JvmName("RDLockScreenStateKt")

package org.welvitra.diary.core.presentation.screen.lockScreen

import presentation.communication.renderData.toRD

fun LockScreenViewState.toRD(): RDLockScreenState {
    return RDLockScreenState(
        state = state.toRD(),
        fingerPrintEnabled = fingerPrintEnabled,
        fingerprintError = fingerprintError,
        fingerprintErrorMessage = fingerprintErrorMessage
    ).also {
        it.renderContent = this.toRenderContent
        it.finished = this.finished
        it.progressIndicatorShown = this.progressIndicatorShown
        it.progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged
        // The notification is converted only when present; otherwise null is kept.
        it.showInAppNotification = this.showInAppNotification?.toRD()
    }
}
