/*
 * Maps each lock screen State subtype to the RDLockScreenStateState case of the same name, keeping
 * inputPin.
 */
@file:JvmName("RDLockScreenStateStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.lockScreen.LockScreenViewState

fun LockScreenViewState.State.toRD(): RDLockScreenStateState {
    // With no else branch, this when must be exhaustive to compile, so a new State subtype needs
    // its own case here.
    return when(this){
        is LockScreenViewState.State.EnteringPin -> RDLockScreenStateState.EnteringPin(inputPin)
        is LockScreenViewState.State.Matched -> RDLockScreenStateState.Matched(inputPin)
        is LockScreenViewState.State.NotMatched -> RDLockScreenStateState.NotMatched(inputPin)
    }
}
