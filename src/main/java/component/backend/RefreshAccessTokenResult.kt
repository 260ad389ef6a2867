/*
 * Serializable token refresh response whose snake_case property names serve directly as
 * kotlinx.serialization keys.
 */
package component.backend

import kotlinx.serialization.Serializable

@Serializable
data class RefreshAccessTokenResult(
        val access_token: String,
        val expires_in: Int,
        val scope: String,
        val token_type: String
)
