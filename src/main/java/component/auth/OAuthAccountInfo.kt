/*
 * Holds OAuth tokens with the time they were granted, so expiry is judged as grantedAt plus
 * expiresIn seconds.
 */
package component.auth

import com.soywiz.klock.minutes

import com.soywiz.klock.seconds

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import org.welvitra.diary.core.extensionFunction.dateTimeNow

/**
 * For example, a token granted at 12:00 with expiresIn 3600 expires at 13:00, so shouldRefresh
 * turns true just after 12:55.
 */
data class OAuthAccountInfo (
        val idToken: String,
        val access_token: String,
        val refreshToken: String,
        val expiresIn: Int,
        val grantedAt: DateTime,
        val scope: String? = null
) {
    // True when the token expires within the next five minutes.
    val shouldRefresh: Boolean
        get() = (grantedAt + expiresIn.seconds) < (dateTimeNow() + 5.minutes)
}
