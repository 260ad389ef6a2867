package org.welvitra.diary.core.presentation.screen.lockScreen

interface FingerprintUnlockHelper {
    fun isHardwareEnabled(): Boolean
    /**
     * The error parameter is non-nullable, so even a success call must pass one.
     */
    fun setup(onStatus: (success: Boolean, error: FingerprintUnlockError) -> Unit)
    fun stop()
}
