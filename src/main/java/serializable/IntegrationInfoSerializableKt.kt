/*
 * Turns an IntegrationInfo into its serializable record, the reverse of toIntegrationInfo, by
 * tagging the variant and copying the five fields unchanged.
 */
package serializable

import entity.support.integration.IntegrationInfo

fun IntegrationInfo.toSerializable() : IntegrationInfoSerializable {
    // This when has no else, so it compiles only while these two branches cover every
    // IntegrationInfo subtype; a new subtype needs a branch here.
    return when (this) {
        is IntegrationInfo.GoogleCalendar -> IntegrationInfoSerializable(
            type = IntegrationInfoSerializable.TYPE_GOOGLE_CALENDAR,
            accessToken = accessToken,
            refreshToken = refreshToken,
            expiresAt = expiresAt,
            email = email,
            accountId = accountId
        )
        is IntegrationInfo.MicrosoftCalendar -> IntegrationInfoSerializable(
            type = IntegrationInfoSerializable.TYPE_MICROSOFT_CALENDAR,
            accessToken = accessToken,
            refreshToken = refreshToken,
            expiresAt = expiresAt,
            email = email,
            accountId = accountId
        )
    }
}
