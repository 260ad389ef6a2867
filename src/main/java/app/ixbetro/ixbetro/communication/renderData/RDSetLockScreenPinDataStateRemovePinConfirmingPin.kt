/*
 * Remove-PIN confirming state; as a data class, equality compares inputPin only, not className.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDSetLockScreenPinDataStateRemovePinConfirmingPin(override val inputPin: String) : RDSetLockScreenPinDataState(inputPin, "RDSetLockScreenPinDataStateRemovePinConfirmingPin")
