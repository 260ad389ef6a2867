/*
 * Sealed grouping for remove-PIN states; it passes its own name as className.
 */
package app.ixbetro.ixbetro.communication.renderData

sealed class RDSetLockScreenPinDataStateRemovePin(inputPin: String) : RDSetLockScreenPinDataState(inputPin, "RDSetLockScreenPinDataStateRemovePin")
