/*
 * Serializable token refresh response that keeps the snake_case field names.
 */
package org.welvitra.diary.core.component.auth

import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenResult(
        val expires_in: Int,
        val refresh_token: String,
        val id_token: String,
        val user_id: String
) {
    /**
     * Integer division truncates, so 150 seconds gives 2.
     */
    val expiresInMinutes
        get() = expires_in / 60
}
