/*
 * Serializable request data holding an authorization code, a redirect URI and an optional code
 * verifier that defaults to null.
 */
package component.backend

import kotlinx.serialization.Serializable

@Serializable
data class ExchangeCodeForRefreshTokenRequestData(
    val code: String,
    val redirect_uri: String,
    val code_verifier: String? = null
)
