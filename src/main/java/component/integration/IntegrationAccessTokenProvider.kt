/*
 * Supplies OAuth access tokens for the calendar integrations stored in the repositories. It
 * returns the stored token while more than five minutes remain before expiry, and otherwise
 * exchanges the refresh token through the backend API and saves the new token. getAccessToken and
 * forceRefreshAccessToken share one mutex and read the entity inside it, so a token renewed by
 * another caller while this one waited is reused rather than refreshed twice. bindRepositories
 * must run first, because every repository lookup goes through the bound provider. When a refresh
 * needs re-authorisation, the integration is flagged in preferences before the exception
 * propagates.
 */
package component.integration

import common.currentTime

import component.auth.OAuthAuthorizeUrl
import component.auth.SignInProvider

import entity.Integration
import entity.support.integration.IntegrationInfo
import entity.support.integration.IntegrationProvider

import java.util.concurrent.CancellationException

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.welvitra.diary.core.component.markIntegrationReauthRequired
import org.welvitra.diary.core.component.setGoogleCalendarReauthRequired
import org.welvitra.diary.core.component.setMicrosoftCalendarReauthRequired
import org.welvitra.diary.core.component.drive.OAuthAccessTokenProvider
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.logException

/**
 * Reads [Integration] entities from [Repositories] and refreshes their OAuth access tokens
 * through [IntegrationBackendApi] when they are close to expiry.
 */
class IntegrationAccessTokenProvider(private val integrationBackendApi: IntegrationBackendApi) :
    OAuthAccessTokenProvider {

    /**
     * Stays null until bindRepositories is called. The lambda is invoked on every lookup, so each
     * call uses whatever Repositories it returns at that moment.
     */
    private var repositoriesProvider: (() -> org.welvitra.diary.core.data.Repositories)? = null

    /**
     * Sets the provider used to look up [Repositories]; must be called before any token is requested.
     */
    fun bindRepositories(provider: () -> org.welvitra.diary.core.data.Repositories) {
        this.repositoriesProvider = provider
    }

    private fun getRepositories(): org.welvitra.diary.core.data.Repositories {
        // With no provider bound, error throws IllegalStateException on the first repository
        // access.
        return repositoriesProvider?.invoke()
            ?: error("IntegrationAccessTokenProvider.bindRepositories was not called")
    }

    override suspend fun getAccessToken(
        provider: SignInProvider,
        integrationId: String?
    ): String {
        // A null integrationId falls back to the provider's legacy id, which markReauthAndRethrow
        // also compares against.
        val id = integrationId ?: IntegrationInfo.legacyIdFor(provider)
        val integrations = getRepositories().integrations
        val integration = integrations.getItem(id)
            ?: run {
                logException(IllegalStateException("CalendarSync integration-missing integration=${id.safeIntegrationLabel()} stage=getAccessToken"))
                throw IntegrationNotFoundException(id)
            }
        // An entity without info is handled exactly like a missing entity: it is logged and then
        // reported as not found.
        val info = integration.info ?: run {
            logException(IllegalStateException("CalendarSync integration-missing integration=${id.safeIntegrationLabel()} stage=getAccessToken"))
            throw IntegrationNotFoundException(id)
        }

        // Refresh starts once fewer than 300000 ms remain. For example, if expiresAt is now +
        // 200000, the check fails and a refresh runs.
        val bufferMs = 5 * 60 * 1000L // 5 minute buffer before expiry

        return try {
            val currentToken = info.accessToken
            val expiresAt = info.expiresAt
            // All three conditions must hold. A null token or a null expiry always leads to a
            // refresh.
            if (currentToken != null && expiresAt != null && expiresAt > currentTime() + bufferMs) {
                currentToken
            } else {
                // The info passed in was read before waiting on the lock, which is why
                // refreshToken reads the entity again.
                forceRefreshMutex.withLock { refreshToken(id, info) }
            }
        } catch (e: IntegrationReAuthRequiredException) {
            // Only re-auth failures are flagged here. Not-found and other refresh errors propagate
            // unchanged.
            markReauthAndRethrow(id, provider, e)
        }
    }

    /**
     * Re-reads the integration entity, reuses its stored access token if it is still valid,
     * and otherwise refreshes it through [performTokenRefresh]. Used by [getAccessToken].
     */
    private suspend fun refreshToken(id: String, info: IntegrationInfo): String {
        // This refresh token comes from the snapshot taken before the lock. If it is absent, the
        // re-auth exception is caught and flagged by getAccessToken.
        val refreshToken = info.refreshToken
            ?: run {
                logException(IllegalStateException("CalendarSync no-refresh-token integration=${id.safeIntegrationLabel()} reason=reauth"))
                throw IntegrationReAuthRequiredException(id)
            }

        val integrations = getRepositories().integrations
        val freshIntegration = integrations.getItem(id)
            ?: run {
                logException(IllegalStateException("CalendarSync integration-missing integration=${id.safeIntegrationLabel()} stage=refresh"))
                throw IntegrationNotFoundException(id)
            }
        val freshInfo = freshIntegration.info
        val latestAccessToken = freshInfo?.accessToken
        val latestExpiresAt = freshInfo?.expiresAt
        val bufferMs = 5 * 60 * 1000L

        if (latestAccessToken != null && latestExpiresAt != null && latestExpiresAt > currentTime() + bufferMs) {
            return latestAccessToken
        }

        // The pre-lock info is used only when the re-read entity has none. The refresh token
        // prefers the stored one because an earlier refresh may have replaced it.
        val latestInfo = freshInfo ?: info
        val latestRefreshToken = freshInfo?.refreshToken ?: refreshToken
        return performTokenRefresh(freshIntegration, latestInfo, latestRefreshToken)
    }

    /**
     * kotlinx Mutex is not reentrant. Neither refreshToken nor performTokenRefresh acquires it
     * again, so holding it while calling them cannot deadlock.
     */
    private val forceRefreshMutex = Mutex()

    override suspend fun forceRefreshAccessToken(
        provider: SignInProvider,
        integrationId: String?,
        previousAccessToken: String?
    ): String {
        val id = integrationId ?: IntegrationInfo.legacyIdFor(provider)
        // Reading, comparing and refreshing all happen under the lock, so concurrent forced
        // refreshes of the same integration run one after another.
        return forceRefreshMutex.withLock {
            val integrations = getRepositories().integrations
            val integration = integrations.getItem(id)
                ?: run {
                    logException(IllegalStateException("CalendarSync integration-missing integration=${id.safeIntegrationLabel()} stage=forceRefresh"))
                    throw IntegrationNotFoundException(id)
                }
            val info = integration.info ?: run {
                logException(IllegalStateException("CalendarSync integration-missing integration=${id.safeIntegrationLabel()} stage=forceRefresh"))
                throw IntegrationNotFoundException(id)
            }
            // Suppose a caller's request failed with token A and it passes A, while another caller
            // has already stored B. Then B is returned without a network call. A null
            // previousAccessToken always leads to a refresh.
            val storedAccessToken = info.accessToken

            // If another request already refreshed while we waited on the mutex, reuse it.
            if (previousAccessToken != null &&
                storedAccessToken != null &&
                storedAccessToken != previousAccessToken
            ) {
                return@withLock storedAccessToken
            }

            val refreshToken = info.refreshToken
                ?: run {
                    logException(IllegalStateException("CalendarSync no-refresh-token integration=${id.safeIntegrationLabel()} reason=reauth"))
                    // markReauthAndRethrow returns Nothing, so this branch type-checks and
                    // refreshToken is non-null after the elvis.
                    markReauthAndRethrow(id, provider, IntegrationReAuthRequiredException(id))
                }

            try {
                // The refreshed token becomes the lambda's value, which withLock returns to the
                // caller.
                performTokenRefresh(integration, info, refreshToken)
            } catch (e: IntegrationReAuthRequiredException) {
                markReauthAndRethrow(id, provider, e)
            }
        }
    }

    /**
     * Flags the integration id in preferences. For legacy ids it also sets the Google or Microsoft
     * calendar flag, while other providers get only the id flag. It always ends by throwing e.
     */
    private fun markReauthAndRethrow(
        id: String,
        provider: SignInProvider,
        e: IntegrationReAuthRequiredException,
    ): Nothing {
        getRepositories().preferences.markIntegrationReauthRequired(id)
        if (id == IntegrationInfo.legacyIdFor(provider)) {
            when (provider) {
                is SignInProvider.Google -> getRepositories().preferences.setGoogleCalendarReauthRequired(true,)
                is SignInProvider.Microsoft -> getRepositories().preferences.setMicrosoftCalendarReauthRequired(true,)
                else -> {}
            }
        }
        throw e
    }

    private suspend fun performTokenRefresh(
        integration: Integration,
        info: IntegrationInfo,
        refreshToken: String,
    ): String {
        // The when has no else branch, so it compiles only while these two are the only
        // IntegrationInfo subtypes.
        val integrationProvider = when (info) {
            is IntegrationInfo.GoogleCalendar -> IntegrationProvider.GoogleCalendar
            is IntegrationInfo.MicrosoftCalendar -> IntegrationProvider.MicrosoftCalendar
        }

        try {
            val response = integrationBackendApi.refreshToken(integrationProvider, refreshToken)

            // A non-positive expiry is rejected before anything is saved, so the stored token is
            // left unchanged. The catch below logs this with its class name.
            if (response.expires_in <= 0) {
                throw IntegrationTokenRefreshException(
                    integration.id,
                    "Provider returned non-positive expires_in",
                )
            }

            // expires_in is in seconds. For example, 3600 gives currentTime() + 3600000 ms.
            val newExpiresAt = currentTime() + (response.expires_in * 1000L)
            // The saved copy gets a new `dateLastChanged` and the repositories' current encryption
            // setting.
            val metaData = integration.metaData.copy(
                dateLastChanged = dateTimeNow(),
                encryption = getRepositories().shouldEncrypt
            )

            // When the response carries no refresh token, the one just used is kept so later
            // refreshes still work.
            val newInfo = when (info) {
                is IntegrationInfo.GoogleCalendar -> info.copy(
                    accessToken = response.access_token,
                    refreshToken = response.refresh_token ?: refreshToken,
                    expiresAt = newExpiresAt
                )
                is IntegrationInfo.MicrosoftCalendar -> info.copy(
                    accessToken = response.access_token,
                    refreshToken = response.refresh_token ?: refreshToken,
                    expiresAt = newExpiresAt
                )
            }

            // Saved before returning, so the next getAccessToken finds the new token and expiry
            // without refreshing again.
            getRepositories().integrations.save(
                integration.copy(metaData = metaData, info = newInfo)
            )
            return response.access_token
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Re-auth failures are logged with a reason and all other failures with their class
            // name. Both are rethrown unchanged so the callers' catch blocks still see them.
            if (e is IntegrationReAuthRequiredException) {
                logException(IllegalStateException("CalendarSync token-refresh-failed integration=${integration.id.safeIntegrationLabel()} provider=${OAuthAuthorizeUrl.integrationProviderIdString(integrationProvider)} reason=reauth"))
            } else {
                logException(
                    IllegalStateException(
                        "CalendarSync token-refresh-failed integration=${integration.id.safeIntegrationLabel()} provider=${OAuthAuthorizeUrl.integrationProviderIdString(integrationProvider)} type=${e::class.simpleName}"
                    )
                )
            }
            throw e
        }
    }

    /**
     * Keeps log lines to the prefix of the id: "abc:123" becomes "abc", and a string without ':'
     * is returned whole.
     */
    private fun String.safeIntegrationLabel(): String =
        substringBefore(":") // keeps only the part before the first ':'

    companion object {
        private const val TOKEN_EXPIRY_BUFFER_MS = 5 * 60 * 1000L
    }
}
