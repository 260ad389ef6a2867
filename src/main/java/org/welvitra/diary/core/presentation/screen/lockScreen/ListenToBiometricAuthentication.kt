/*
 * Turns the helper's callback into a flow. Each collection calls setup, emits Authenticated on
 * success or an Error with a fixed text, and stops the helper once collection ends.
 */
package org.welvitra.diary.core.presentation.screen.lockScreen

import component.architecture.UseCaseResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.welvitra.diary.core.component.architecture.UIUseCase

class ListenToBiometricAuthentication(val biometricAuthenticationHelper: BiometricAuthenticationHelper): UIUseCase() {
    object Authenticated: UseCaseResult
    class Error(val message: String): UseCaseResult
    override fun executeAsFlow(): Flow<UseCaseResult> {
        return callbackFlow {
            biometricAuthenticationHelper.setup { success, error ->
                if (success) {
                    // trySend does not suspend, so a result is dropped instead of blocking the
                    // callback when the channel is closed or full.
                    trySend(Authenticated)
                } else {
                    val message = when (error) {
                        is BiometricAuthenticationError.LockScreenDisabled -> "Lock screen disabled"
                        is BiometricAuthenticationError.NotAvailable -> "Biometric authentication not available"
                        is BiometricAuthenticationError.AuthNotRecognize -> "Not recognized"
                        is BiometricAuthenticationError.AuthTooManyTries -> "Too many tries"
                        // A failure reported without an error kind falls back to the generic text.
                        null -> {
                            "Error"
                        }
                    }
                    trySend(Error(message))
                }
            }

            // awaitClose keeps the flow open until the collector cancels and then releases the
            // helper; callbackFlow fails if its block returns without it.
            awaitClose {
                biometricAuthenticationHelper.stop()
            }
        }
    }
}
