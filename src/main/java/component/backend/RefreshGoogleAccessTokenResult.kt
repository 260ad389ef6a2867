package component.backend

import kotlinx.serialization.Serializable

/**
 * Result for getting an access token from a refresh token.
 */
@Serializable
data class RefreshGoogleAccessTokenResult(
    val access_token: String,
    val expires_in: Int,
    val scope: String,
    val token_type: String
)
