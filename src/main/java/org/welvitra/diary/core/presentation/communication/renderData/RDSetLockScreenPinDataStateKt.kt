/*
 * Converts the lock-screen PIN view-state data into render data, choosing the render class with
 * the same branch and step, and copying only the typed PIN.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.presentation.screen.setLockScreenPin.SetLockScreenPinViewState

fun SetLockScreenPinViewState.StateData.toRD() : RDSetLockScreenPinDataState {
    return when(this) {
        is SetLockScreenPinViewState.StateData.SetPin.EnteringNewPin -> RDSetLockScreenPinDataState.SetPin.EnterNewPin(inputPin)
        is SetLockScreenPinViewState.StateData.SetPin.ConfirmingPin -> RDSetLockScreenPinDataState.SetPin.ConfirmingPin(inputPin)
        is SetLockScreenPinViewState.StateData.SetPin.Matched -> RDSetLockScreenPinDataState.SetPin.Matched(inputPin)
        // This branch compares by equality rather than with is, so it matches only a value equal
        // to that NotMatched object, and inputPin is still read from the receiver.
        SetLockScreenPinViewState.StateData.SetPin.NotMatched -> RDSetLockScreenPinDataState.SetPin.NotMatched(inputPin)
        is SetLockScreenPinViewState.StateData.RemovePin.ConfirmingPin -> RDSetLockScreenPinDataState.RemovePin.ConfirmingPin(inputPin)
        is SetLockScreenPinViewState.StateData.RemovePin.Matched -> RDSetLockScreenPinDataState.RemovePin.Matched(inputPin)
        is SetLockScreenPinViewState.StateData.RemovePin.NotMatched -> RDSetLockScreenPinDataState.RemovePin.NotMatched(inputPin)
    }
}
