/*
 * Set-PIN render state for a matching PIN, tagged with its class name.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDSetLockScreenPinDataStateSetPinMatched(override val inputPin: String): RDSetLockScreenPinDataState(inputPin, "RDSetLockScreenPinDataStateSetPinMatched")
