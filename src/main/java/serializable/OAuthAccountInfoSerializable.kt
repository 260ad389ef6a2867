/*
 * Carries OAuth token data in a form kotlinx.serialization can encode, rebuilds an
 * OAuthAccountInfo field by field, and encodes itself to a JSON string.
 */
package serializable

import component.auth.OAuthAccountInfo

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class OAuthAccountInfoSerializable(
    val idToken: String,
    val access_token: String,
    val refreshToken: String,
    val expiresIn: Int,
    val grantedAt: DateTimeSerializable,
    val scope: String? = null
) {
    /**
     * Only grantedAt needs converting; scope stays null when the decoded JSON had no scope.
     */
    fun toOAuthAccountInfo() = OAuthAccountInfo(
        idToken = idToken,
        access_token = access_token,
        refreshToken = refreshToken,
        expiresIn = expiresIn,
        grantedAt = grantedAt.toDateTime(),
        scope = scope
    )
    
    fun stringify(): String = JSON.stringify(serializer(), this)
}
