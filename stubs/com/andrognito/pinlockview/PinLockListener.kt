// Stand-in for PinLockView's com.andrognito.pinlockview.PinLockListener (the library is not served).
package com.andrognito.pinlockview

/** Told about each change of the PIN being typed on a [PinLockView]. */
interface PinLockListener {
    /** The PIN reached its full length. */
    fun onComplete(pin: String)

    /** The last digit was deleted. */
    fun onEmpty()

    fun onPinChange(pinLength: Int, intermediatePin: String)
}
