/*
 * Wraps a single refresh token in a kotlinx-serializable request payload.
 */
package component.backend

import kotlinx.serialization.Serializable

@Serializable
data class RefreshAccessTokenRequestData(
    val refreshToken: String
)
