/*
 * Maps each view-layer PIN state to the render-data state of the same branch and step, copying the
 * typed PIN unchanged.
 */
package presentation.communication.renderData

import org.welvitra.diary.core.presentation.screen.setLockScreenPin.SetLockScreenPinViewState

/**
 * This is a when expression with no else, so it compiles only while every StateData case is
 * listed; adding a view state forces a new branch here.
 */
fun SetLockScreenPinViewState.StateData.toRD(): RDSetLockScreenPinDataState = when (this) {
    is SetLockScreenPinViewState.StateData.SetPin.EnteringNewPin -> RDSetLockScreenPinDataState.SetPin.EnterNewPin(inputPin)
    is SetLockScreenPinViewState.StateData.SetPin.ConfirmingPin -> RDSetLockScreenPinDataState.SetPin.ConfirmingPin(inputPin)
    is SetLockScreenPinViewState.StateData.SetPin.Matched -> RDSetLockScreenPinDataState.SetPin.Matched(inputPin)
    // Without is, this branch matches by equality with NotMatched rather than by type check, and
    // inputPin is read from the receiver.
    SetLockScreenPinViewState.StateData.SetPin.NotMatched -> RDSetLockScreenPinDataState.SetPin.NotMatched(inputPin)
    is SetLockScreenPinViewState.StateData.RemovePin.ConfirmingPin -> RDSetLockScreenPinDataState.RemovePin.ConfirmingPin(inputPin)
    is SetLockScreenPinViewState.StateData.RemovePin.Matched -> RDSetLockScreenPinDataState.RemovePin.Matched(inputPin)
    is SetLockScreenPinViewState.StateData.RemovePin.NotMatched -> RDSetLockScreenPinDataState.RemovePin.NotMatched(inputPin)
}
