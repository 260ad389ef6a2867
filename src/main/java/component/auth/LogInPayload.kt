/*
 * Holds a serializable sign-in result: user id, optional profile fields, id and refresh tokens,
 * and a token lifetime in seconds.
 */
package component.auth

import com.soywiz.klock.seconds

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.extensionFunction.dateTimeNow

@Serializable
data class LogInPayload (
        val localId: String,
        val email: String? = null,
        val originalEmail: String? = null,
        val fullName: String? = null,
        val photoUrl: String? = null,
        val idToken: String,
        val refreshToken: String,
        val expiresIn: Int
) {
    val uid: String
        get() = localId

    /**
     * Recomputed from the current clock on every read, so the expiry moves forward over time and
     * is not fixed at sign-in.
     */
    val expiresTime: DateTime
        get() = dateTimeNow() + expiresIn.seconds

}
