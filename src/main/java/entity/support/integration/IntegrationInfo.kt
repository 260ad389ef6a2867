/*
 * Holds per-account OAuth calendar credentials for Google and Microsoft, and maps each
 * integration, IntegrationProvider or SignInProvider onto one shared provider id string. These ids
 * serve as bare store keys, or as per-account keys when joined with an email.
 */
package entity.support.integration

import component.auth.SignInProvider

sealed class IntegrationInfo {
    /**
     * Every field is nullable and defaults to null, so an instance can exist before any token or
     * account data is known.
     */
    data class GoogleCalendar(
        val accessToken: String? = null,
        val refreshToken: String? = null,
        val expiresAt: Long? = null,
        val email: String? = null,
        val accountId: String? = null,
    ) : IntegrationInfo()

    data class MicrosoftCalendar(
        val accessToken: String? = null,
        val refreshToken: String? = null,
        val expiresAt: Long? = null,
        val email: String? = null,
        val accountId: String? = null,
    ) : IntegrationInfo()

    /** Store key: the bare provider id of this integration. */
    fun generateEntityId(): String = when (this) {
        is GoogleCalendar -> GOOGLE_CALENDAR_ID
        is MicrosoftCalendar -> MICROSOFT_CALENDAR_ID
    }

    companion object {
        const val GOOGLE_CALENDAR_ID = "google-calendar"
        const val MICROSOFT_CALENDAR_ID = "microsoft-calendar"
        const val APPLE_CALENDAR_ID = "apple"

        /**
         * The when covers the sealed provider exhaustively, so adding a provider subclass fails to
         * compile until it is mapped here.
         */
        fun legacyIdFor(provider: IntegrationProvider): String = when (provider) {
            is IntegrationProvider.GoogleCalendar    -> GOOGLE_CALENDAR_ID
            is IntegrationProvider.MicrosoftCalendar -> MICROSOFT_CALENDAR_ID
        }

        /**
         * Only Google and Microsoft sign-ins map to an id; any other provider throws
         * IllegalStateException through error().
         */
        fun legacyIdFor(provider: SignInProvider): String = when {
            provider is SignInProvider.Google    -> GOOGLE_CALENDAR_ID
            provider is SignInProvider.Microsoft -> MICROSOFT_CALENDAR_ID
            else -> error("SignInProvider $provider is not a calendar provider")
        }

        /** `<providerId>:<email>` */
        fun keyedId(provider: IntegrationProvider, email: String): String =
            "${legacyIdFor(provider)}:$email"
    }
}
