/*
 * Remove-PIN render state for a mismatched PIN, tagged with its class name.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDSetLockScreenPinDataStateRemovePinNotMatched(override val inputPin: String): RDSetLockScreenPinDataState(inputPin, "RDSetLockScreenPinDataStateRemovePinNotMatched")
