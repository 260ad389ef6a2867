/*
 * Contract for fingerprint unlocking: setup reports back through a callback with a success flag
 * and a nullable FingerprintUnlockError.
 */
package org.welvitra.diary.core.presentation.screen.lockScreen

interface FingerprintUnlockHelper {
    fun isHardwareEnabled(): Boolean
    fun setup(onStatus: (success: Boolean, error: FingerprintUnlockError?) -> Unit)
    fun stop()
}
