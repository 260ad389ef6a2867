/*
 * Sealed root for PIN-screen render states; each subclass passes its own class name.
 */
package app.ixbetro.ixbetro.communication.renderData

sealed class RDSetLockScreenPinDataState(open val inputPin: String, val className: String)
