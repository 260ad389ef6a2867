/*
 * Lock screen event carrying the message of a failed fingerprint attempt.
 */
package org.welvitra.diary.appcore.presentation.screen.lockScreen

data class FingerprintErrorEvent(val errorMessage: String): LockScreenEvent()
