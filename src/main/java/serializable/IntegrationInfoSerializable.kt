/*
 * Serializable record of an integration account: an integer type tag plus nullable token, expiry,
 * email and account fields. stringify encodes it through the shared JSON component, and
 * toIntegrationInfo rebuilds the matching IntegrationInfo variant by switching on the tag.
 */
package serializable

import entity.support.integration.IntegrationInfo
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class IntegrationInfoSerializable(
    val type: Int,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val expiresAt: Long? = null,
    val email: String? = null,
    val accountId: String? = null
) {
    fun stringify() = JSON.stringify(serializer(), this)
    fun toIntegrationInfo() : IntegrationInfo {
        return when (type) {
            TYPE_GOOGLE_CALENDAR -> IntegrationInfo.GoogleCalendar(accessToken, refreshToken, expiresAt, email, accountId)
            TYPE_MICROSOFT_CALENDAR -> IntegrationInfo.MicrosoftCalendar(accessToken, refreshToken, expiresAt, email, accountId)
            else -> {
                // Any tag other than the two constants, for example 2, fails here instead of
                // falling back to a default variant.
                throw IllegalArgumentException("IntegrationInfoSerializable unknown type $type")
            }
        }
    }

    companion object {
        /**
         * These tag values are written by toSerializable and read back by toIntegrationInfo, so
         * both must agree.
         */
        const val TYPE_GOOGLE_CALENDAR = 0
        const val TYPE_MICROSOFT_CALENDAR = 1

    }
}
