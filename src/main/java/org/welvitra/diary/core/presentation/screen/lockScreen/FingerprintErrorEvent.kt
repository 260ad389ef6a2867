/*
 * Lock-screen event carrying a fingerprint error message as a non-null string.
 */
package org.welvitra.diary.core.presentation.screen.lockScreen

data class FingerprintErrorEvent(val errorMessage: String): LockScreenEvent()
