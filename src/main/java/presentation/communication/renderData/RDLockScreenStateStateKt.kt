/*
 * Maps each lock screen view state to the render-data variant of the same name, carrying the
 * entered PIN across; the when has no else branch, so a new state must be mapped here to compile.
 */
package presentation.communication.renderData

import org.welvitra.diary.core.presentation.screen.lockScreen.LockScreenViewState

fun LockScreenViewState.State.toRD() =
    when(this) {
        is LockScreenViewState.State.EnteringPin -> RDLockScreenStateState.EnteringPin(inputPin)
        is LockScreenViewState.State.Matched -> RDLockScreenStateState.Matched(inputPin)
        is LockScreenViewState.State.NotMatched -> RDLockScreenStateState.NotMatched(inputPin)
    }
