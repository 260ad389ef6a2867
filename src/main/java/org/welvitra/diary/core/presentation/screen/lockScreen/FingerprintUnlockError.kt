/*
 * Sealed hierarchy with four fingerprint unlock failure kinds; each passes its nullable message to
 * the shared base property, so a when over them can be exhaustive.
 */
package org.welvitra.diary.core.presentation.screen.lockScreen

sealed class FingerprintUnlockError(val message: String?) {
    class LockScreenDisabled(message: String?): FingerprintUnlockError(message)
    class NoFingerprint(message: String?): FingerprintUnlockError(message)
    class AuthNotRecognize(message: String?): FingerprintUnlockError(message)
    class AuthTooManyTries(message: String?): FingerprintUnlockError(message)
}
