package component.backend

import kotlinx.serialization.Serializable

/**
 * Request data for the refresh access token request.
 */
@Serializable
data class RefreshGoogleAccessTokenRequestData(
    val refreshToken: String
)
