/*
 * Closed set of biometric failure kinds, each keeping an optional message, so a when over them
 * needs no else branch.
 */
package org.welvitra.diary.core.presentation.screen.lockScreen

sealed class BiometricAuthenticationError(val message: String?) {
    class NotAvailable(message: String?): BiometricAuthenticationError(message)
    class LockScreenDisabled(message: String?): BiometricAuthenticationError(message)
    class AuthNotRecognize(message: String?) : BiometricAuthenticationError(message)
    class AuthTooManyTries(message: String?) : BiometricAuthenticationError(message)
}
