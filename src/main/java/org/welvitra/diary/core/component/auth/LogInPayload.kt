/*
 * Serializable login response carrying the user's identity and tokens, with helpers that expose
 * the uid and compute an expiry time.
 */
package org.welvitra.diary.core.component.auth

import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
data class LogInPayload(
        val localId: String,
        val email: String? = null,
        val originalEmail: String? = null,
        val fullName: String? = null,
        val photoUrl: String? = null,
        val idToken: String,
        val refreshToken: String,
        val expiresIn: Int
) {
    fun getUid() = localId
    /**
     * Treats expiresIn as seconds and truncates it to whole minutes counted from the current time,
     * so 3599 gives 59 minutes.
     */
    fun getExpiresTime() = DateTime().plusMinutes(expiresIn / 60)
}
