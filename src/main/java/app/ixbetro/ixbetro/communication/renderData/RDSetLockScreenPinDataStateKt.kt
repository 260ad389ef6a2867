/*
 * Maps each lock-screen PIN view-state variant to the render-data class of the same name, passing
 * inputPin through unchanged.
 */
@file:JvmName("RDSetLockScreenPinDataStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.setLockScreenPin.SetLockScreenPinViewState

/**
 * Any StateData variant without a branch here falls to else and throws IllegalArgumentException
 * naming the value.
 */
fun SetLockScreenPinViewState.StateData.toRD(): RDSetLockScreenPinDataState = when (this) {
    is SetLockScreenPinViewState.StateData.SetPin.EnteringNewPin -> RDSetLockScreenPinDataStateSetPinEnteringNewPin(inputPin)
    is SetLockScreenPinViewState.StateData.SetPin.ConfirmingPin -> RDSetLockScreenPinDataStateSetPinConfirmingPin(inputPin)
    is SetLockScreenPinViewState.StateData.SetPin.Matched -> RDSetLockScreenPinDataStateSetPinMatched(inputPin)
    // This branch has no is, so it matches by equals against a single value rather than by type,
    // unlike its neighbours.
    SetLockScreenPinViewState.StateData.SetPin.NotMatched -> RDSetLockScreenPinDataStateSetPinNotMatched(inputPin)
    is SetLockScreenPinViewState.StateData.RemovePin.ConfirmingPin -> RDSetLockScreenPinDataStateRemovePinConfirmingPin(inputPin)
    is SetLockScreenPinViewState.StateData.RemovePin.Matched -> RDSetLockScreenPinDataStateRemovePinMatched(inputPin)
    is SetLockScreenPinViewState.StateData.RemovePin.NotMatched -> RDSetLockScreenPinDataStateRemovePinNotMatched(inputPin)
    else -> throw IllegalArgumentException("No RDSetLockScreenPinDataState for $this")
}
