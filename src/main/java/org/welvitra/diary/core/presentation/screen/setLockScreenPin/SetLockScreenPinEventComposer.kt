/*
 * Translates PIN screen events into use cases, and each event yields a one-element list. A digit
 * is applied to the current state data, and the resulting state decides whether to save the PIN,
 * clear it, or only update the state.
 */
package org.welvitra.diary.core.presentation.screen.setLockScreenPin

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.repository.UserDAO

class SetLockScreenPinEventComposer(
        val viewState: SetLockScreenPinViewState,
        val preferences: Preferences,
        val userDAO: UserDAO
) : EventComposer<SetLockScreenPinEvent> {
    override fun toUseCase(event: SetLockScreenPinEvent): List<UseCase> {
        // The when is an expression over a sealed type, so adding a new event subclass stops
        // compilation until a branch is added here.
        return when (event) {
            is NewInputDigitEvent -> {
                // The state after this digit chooses the branch. A SetPin.Matched result saves its
                // inputPin and enables the lock, a RemovePin.Matched result disables the lock, and
                // anything else is only pushed as a state update.
                val newData = viewState.stateData.inputDigit(event.digit)
                listOf(
                        if (newData is SetLockScreenPinViewState.StateData.SetPin.Matched)
                            SetLockScreenPinUseCase.SavePinAndEnableLock(newData.inputPin, preferences, userDAO)
                        else if (newData is SetLockScreenPinViewState.StateData.RemovePin.Matched)
                            SetLockScreenPinUseCase.ClearPinAndDisableLock(preferences)
                        else
                            JustResult(ToUpdateState(newData))
                )
            }
            is ClearPinEvent -> {
                // Clearing never reaches storage here; only the cleared state data is sent as an
                // update.
                listOf(JustResult(ToUpdateState(viewState.stateData.clearPin())))
            }
        }
    }

}
