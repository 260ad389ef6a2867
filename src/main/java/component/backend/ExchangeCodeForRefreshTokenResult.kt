/*
 * Decoded token-exchange response: access_token, expires_in and token_type are required, and every
 * other field defaults to null when absent from the payload.
 */
package component.backend

import kotlinx.serialization.Serializable

@Serializable
data class ExchangeCodeForRefreshTokenResult(
    val access_token: String,
    val expires_in: Int,
    val refresh_token: String? = null,
    val scope: String? = null,
    val token_type: String,
    val id_token: String? = null,
    val firebaseCustomToken: String? = null,
    val email: String? = null,
    val displayName: String? = null
)
