/*
 * Turns lock-PIN events into use cases by running a digit or a clear through the view state's
 * stateData. A SetPin.Matched outcome saves the PIN and enables the lock in Preferences. A
 * RemovePin.Matched outcome clears it and disables the lock. Any other outcome is wrapped as
 * JustResult(ToUpdateState) for the result composer to apply.
 */
package org.welvitra.diary.appcore.presentation.screen.setLockScreenPin

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.appcore.component.JustResult

class SetLockScreenPinEventComposer(val viewState: SetLockScreenPinViewState, val preferenceEditor: Preferences)
    : EventComposer<SetLockScreenPinEvent> {
    override fun toUseCase(event: SetLockScreenPinEvent): List<UseCase> {
        return when (event) {
            is NewInputDigitEvent -> {
                // inputDigit returns new state data, and its runtime type picks which single use
                // case is emitted.
                val result = viewState.stateData.inputDigit(event.digit)
                listOf(
                        when(result) {
                            is SetLockScreenPinViewState.StateData.SetPin.Matched -> {
                                SetLockScreenPinUseCase.SavePinAndEnableLock(result.inputPin, preferenceEditor)
                            }
                            is SetLockScreenPinViewState.StateData.RemovePin.Matched -> {
                                SetLockScreenPinUseCase.ClearPinAndDisableLock(preferenceEditor)
                            }
                            else -> JustResult(ToUpdateState(result))
                        }

                )
            }
            is ClearPinEvent -> {
                // Clearing never writes preferences; the cleared state data only updates the view.
                listOf(JustResult(ToUpdateState(viewState.stateData.clearPin())))
            }
        }
    }
}
