/*
 * Serializable token response: access_token and expires_in are required; the other four fields
 * default to null when absent.
 */
package component.backend

import kotlinx.serialization.Serializable

@Serializable
data class IntegrationTokenResponse(
    val access_token: String,
    val expires_in: Int,
    val refresh_token: String? = null,
    val token_type: String? = null,
    val scope: String? = null,
    val email: String? = null
)
