/*
 * Sealed hierarchy of sign-in outcomes, so an exhaustive `when` must handle success with tokens
 * and expiry, cancellation, email collision, blocking and a wrapped failure.
 */
package org.welvitra.diary.core.component.auth

import com.soywiz.klock.DateTime
import org.welvitra.diary.core.data.FirebaseUser

sealed class LogInResult {
    /**
     * User signed in.
     */
    data class Success (
            val user: FirebaseUser,
            val idToken: String,
            val refreshToken: String,
            val expiresTime: DateTime
    ) : LogInResult()

    object Canceled : LogInResult()

    /**
     * An account with that email already exists.
     */
    data class UserCollision(val email: String) : LogInResult()

    object Blocked : LogInResult()

    /**
     * Wraps the failure as a Throwable for the caller.
     */
    data class Error(val error: Throwable): LogInResult()
}
