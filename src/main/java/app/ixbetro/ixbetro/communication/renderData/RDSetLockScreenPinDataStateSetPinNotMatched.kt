/*
 * Wraps the entered PIN, passing its own class name as the parent's tag.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDSetLockScreenPinDataStateSetPinNotMatched(override val inputPin: String): RDSetLockScreenPinDataState(inputPin, "RDSetLockScreenPinDataStateSetPinNotMatched")
