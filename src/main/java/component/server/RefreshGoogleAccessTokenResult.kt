/*
 * Models a token refresh reply; the snake_case property names double as the serialized JSON keys.
 */
package component.server

import kotlinx.serialization.Serializable

@Serializable
data class RefreshGoogleAccessTokenResult(
    val access_token: String,
    val expires_in: Int,
    val scope: String,
    val token_type: String,
)
