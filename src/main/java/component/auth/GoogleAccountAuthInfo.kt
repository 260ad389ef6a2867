/*
 * Holds the tokens from a Google account grant along with the grant time, so callers can tell when
 * the access token is close to expiring.
 */
package component.auth

import com.soywiz.klock.minutes

import com.soywiz.klock.seconds

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import org.welvitra.diary.core.extensionFunction.dateTimeNow

/**
 * expiresIn counts seconds: with 3600 granted at 12:00, shouldRefresh becomes true just after
 * 12:55.
 */
data class GoogleAccountAuthInfo(
        val idToken: String,
        val access_token: String,
        val refreshToken: String,
        val expiresIn: Int,
        val grantedAt: DateTime,
        val scope: String? = null) {
    
    // True when the token expires within the next five minutes
    val shouldRefresh get() = grantedAt + expiresIn.seconds < dateTimeNow() + 5.minutes
}
