/*
 * Set-PIN render state while a new PIN is entered, holding inputPin as given.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDSetLockScreenPinDataStateSetPinEnteringNewPin(override val inputPin: String) : RDSetLockScreenPinDataState(inputPin, "RDSetLockScreenPinDataStateSetPinEnteringNewPin")
