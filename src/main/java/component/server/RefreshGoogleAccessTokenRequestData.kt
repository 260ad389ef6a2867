/*
 * Wraps a refresh token as a kotlinx-serializable request payload.
 */
package component.server

import kotlinx.serialization.Serializable

@Serializable
data class RefreshGoogleAccessTokenRequestData(val refreshToken: String)
