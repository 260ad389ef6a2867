/*
 * Result asking the PIN screen to switch to the given state.
 */
package org.welvitra.diary.appcore.presentation.screen.setLockScreenPin

import org.welvitra.diary.appcore.architecture.Result

data class ToUpdateState(val stateData: SetLockScreenPinViewState.StateData) : Result()
