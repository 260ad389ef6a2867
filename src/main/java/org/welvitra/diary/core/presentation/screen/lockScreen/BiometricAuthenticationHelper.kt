/*
 * Contract to check hardware, start authentication reporting through a callback, and stop it.
 */
package org.welvitra.diary.core.presentation.screen.lockScreen

interface BiometricAuthenticationHelper {
    fun isHardwareEnabled(): Boolean
    fun setup(onStatus: (success: Boolean, error: BiometricAuthenticationError?) -> Unit)
    fun stop()
}
