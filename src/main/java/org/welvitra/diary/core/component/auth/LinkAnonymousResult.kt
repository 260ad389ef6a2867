/*
 * Represents the outcome of linking an anonymous account: success with the user, new tokens and
 * expiry, a collision carrying the conflicting email, any other failure, or cancellation.
 */
package org.welvitra.diary.core.component.auth

import com.soywiz.klock.DateTime
import org.welvitra.diary.core.data.FirebaseUser

sealed class LinkAnonymousResult {
    data class Success(val user: FirebaseUser,
                       val idToken: String,
                       val refreshToken: String,
                       val expiresTime: DateTime
    ) : LinkAnonymousResult()

    sealed class Error : LinkAnonymousResult() {
        data class UserCollision(val email: String) : Error()
        data class Other(val error: Throwable) : Error()
    }

    object Canceled : LinkAnonymousResult()
}
