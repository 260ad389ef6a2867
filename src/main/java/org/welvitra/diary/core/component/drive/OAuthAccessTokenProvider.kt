package org.welvitra.diary.core.component.drive

import component.auth.SignInProvider

/**
 * Abstraction for OAuth token acquisition.
 */
interface OAuthAccessTokenProvider {
    suspend fun getAccessToken(provider: SignInProvider, integrationId: String? = null): String

    /** Returns a short diagnostic string about token acquisition. */
    suspend fun getDebugInfo(): String = "Not implemented"

    /**
     * By default this ignores previousAccessToken and just calls getAccessToken, so a real refresh
     * happens only where an implementation overrides this.
     */
    suspend fun forceRefreshAccessToken(
        provider: SignInProvider,
        integrationId: String? = null,
        previousAccessToken: String? = null
    ): String = getAccessToken(provider, integrationId)
}
