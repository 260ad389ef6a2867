/*
 * Converts LockScreenViewState to RDLockScreenState; the nested state and error go through their
 * own toRD, and every other value is copied as is.
 */
@file:JvmName("RDLockScreenStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.lockScreen.LockScreenViewState

fun LockScreenViewState.toRD(): RDLockScreenState {
    // Arguments are positional, so their order must match RDLockScreenState's constructor; swapped
    // Boolean arguments would still compile.
    return RDLockScreenState(
        state.toRD(),
        fingerPrintEnabled,
        fingerprintError,
        fingerprintErrorMessage,
        renderContent,
        finished,
        progressIndicatorShown,
        progressIndicatorVisibilityChanged,
        error?.toRD()
    )
}
