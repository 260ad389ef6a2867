/*
 * Maps each lock screen view state to the same-named render state, keeping inputPin; a new view
 * state case needs a matching branch here.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.presentation.screen.lockScreen.LockScreenViewState

fun LockScreenViewState.State.toRD(): RDLockScreenStateState {
    return when(this) {
        is LockScreenViewState.State.EnteringPin -> RDLockScreenStateState.EnteringPin(inputPin)
        is LockScreenViewState.State.Matched -> RDLockScreenStateState.Matched(inputPin)
        is LockScreenViewState.State.NotMatched -> RDLockScreenStateState.NotMatched(inputPin)
    }
}
