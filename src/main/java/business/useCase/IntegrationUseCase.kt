package business.useCase

import com.soywiz.klock.DateTimeTz
import common.currentTime
import component.architecture.ErrorResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import component.auth.OAuthAuthorizeUrl
import component.externalCalendar.SyncExternalCalendarError
import component.integration.IntegrationBackendApi
import component.integration.IntegrationTokenRefreshException
import component.integration.PkceHelper
import component.platform.OS
import data.repository.QuerySpec
import entity.EntityMetaData
import entity.Integration
import entity.Scheduler
import entity.support.integration.IntegrationInfo
import entity.support.integration.IntegrationProvider
import value.ScheduledItemInfo
import io.ktor.http.encodeURLParameter
import kotlinx.coroutines.flow.Flow
import operation.scheduler.DeleteUpcomingCalendarEventsOfExternalCalendar
import operation.scheduler.SaveScheduler
import operation.sync.SyncExternalCalendars
import org.welvitra.diary.appcore.entity.support.IntegrationModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.RandomString
import org.welvitra.diary.core.component.architecture.UIUseCase
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.clearIntegrationReauthRequired
import org.welvitra.diary.core.component.getGoogleCalendarReauthRequired
import org.welvitra.diary.core.component.getLegacyGoogleCalendarReconnectNeeded
import org.welvitra.diary.core.component.getMicrosoftCalendarReauthRequired
import org.welvitra.diary.core.component.isIntegrationReauthRequired
import org.welvitra.diary.core.component.setGoogleCalendarReauthRequired
import org.welvitra.diary.core.component.setLegacyGoogleCalendarReconnectNeeded
import org.welvitra.diary.core.component.setMicrosoftCalendarReauthRequired
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.integrationsForProvider
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import serializable.toSerializable
import utils.extractHostFromUrl
import value.effectiveIntegrationId

sealed class IntegrationUseCase {

    /**
     * Begins the PKCE authorization for one provider. Per-provider state and verifier are
     * persisted first, then the authorize URL is returned for the platform to open.
     */
    class StartOAuth(
        internal val preferences: Preferences,
        internal val os: OS,
        /**
         * Which calendar provider this flow connects. It also selects the
         * per-provider PKCE preference slot, so the two providers' flows never
         * collide.
         */
        internal val provider: IntegrationProvider,
        internal val isWeb: Boolean = false,
        /**
         * Optional OAuth `login_hint` passed straight through to
         * [OAuthAuthorizeUrl.buildIntegration]; never logged.
         */
        internal val loginHint: String? = null,
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ error ->
            Error(error)
        }) {
            val codeVerifier = PkceHelper.generateCodeVerifier()
            val codeChallenge = PkceHelper.generateCodeChallenge(codeVerifier)
            // The random part of the state is 32 characters long. Provider and web info are
            // appended after it, separated by ':'.
            val state = RandomString().newString(32)
            val providerId = OAuthAuthorizeUrl.integrationProviderIdString(provider)

            // Generate final state (with web info if needed), then persist THIS
            // provider's state + verifier so a concurrently connected second
            // provider cannot overwrite them and break this flow's CSRF check.
            val finalState = if (isWeb) {
                val hostingUrl = os.hostingUrl
                // This fallback host is used when the hosting URL yields no host, so the web state
                // always carries a host segment.
                val host = extractHostFromUrl(hostingUrl) ?: "app.journal.example"
                "$state:$providerId:web:$host"
            } else {
                "$state:$providerId"
            }
            val (stateKey, verifierKey) = prefKeysForProvider(provider)
            // Saving overwrites any pending flow for this provider. If StartOAuth runs twice, only
            // the later URL's callback passes the state check.
            preferences.setString(stateKey, finalState)
            preferences.setString(verifierKey, codeVerifier)

            val authUrl = OAuthAuthorizeUrl.buildIntegration(
                provider = provider,
                redirectUri = "https://backend.example/oauth/cloud-provider-callback",
                state = finalState,
                codeChallenge = codeChallenge,
                loginHint = loginHint,
            )

            // Only the provider identifier is logged, never the login hint.
            loge { "CalendarSync oauth-start provider=$providerId" }

            LaunchIntegrationOAuthUrl(authUrl, isWeb)
        }

        class Error(error: Throwable) : ErrorResult(error)
    }

    data class LaunchIntegrationOAuthUrl(
        val url: String,
        val isWeb: Boolean
    ) : UseCaseResult

    /**
     * Finishes the OAuth callback. It validates state and verifier, exchanges the code, then saves
     * or overwrites one Integration doc per account. Every rejection returns an Error result
     * rather than throwing.
     */
    class CompleteOAuth(
        internal val preferences: Preferences,
        internal val integrationBackendApi: IntegrationBackendApi,
        internal val repositories: Repositories,
        internal val code: String,
        internal val state: String
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ error ->
            loge {
                "IntegrationUseCase.CompleteOAuth failed type=" +
                    error::class.simpleName
            }
            // Token-refresh failures are logged but not sent to exception reporting. Every other
            // failure type is reported by class name only.
            if (error !is IntegrationTokenRefreshException) {
                logException(
                    IllegalStateException(
                        "CalendarSync oauth-complete-exception type=${error::class.simpleName}"
                    )
                )
            }
            // The UI receives the throwable's message, or this fallback when the message is null.
            CompleteOAuthResult.Error(error.message ?: "Token exchange failed")
        }) {
            // Parse state to extract provider ("<randomState>:<providerId>" or
            // "<randomState>:<providerId>:web:<host>").
            val parts = state.split(":")
            // A state with no ':' yields an empty provider id. That id goes through the same
            // lookup and, when unrecognised, the unknown-provider branch.
            val providerId = parts.getOrNull(1) ?: ""
            val provider: IntegrationProvider? = IntegrationProvider.fromIdString(providerId)
            if (provider == null) {
                logException(
                    IllegalStateException("CalendarSync oauth-complete outcome=unknown_provider")
                )
                return@useCaseFlow CompleteOAuthResult.Error("Unknown integration provider: $providerId")
            }
            val (stateKey, verifierKey) = prefKeysForProvider(provider)

            // Validate CSRF state against THIS provider's saved state only.
            val savedState = preferences.getString(stateKey, null)
            // The comparison uses the whole string, including ":web:<host>". The callback must
            // echo exactly what StartOAuth stored.
            if (savedState == null || savedState != state) {
                // Clear only this provider's flow — never touch the other.
                clearPrefs(stateKey, verifierKey)
                logException(
                    IllegalStateException("CalendarSync oauth-complete provider=$providerId outcome=csrf_fail")
                )
                return@useCaseFlow CompleteOAuthResult.Error("CSRF validation failed")
            }

            // Retrieve THIS provider's PKCE verifier.
            val codeVerifier = preferences.getString(verifierKey, null)
            // State and verifier are cleared before the code exchange. A failed exchange or any
            // later error therefore cannot be retried with the same code and needs a fresh
            // StartOAuth.
            if (codeVerifier == null) {
                clearPrefs(stateKey, verifierKey)
                logException(
                    IllegalStateException("CalendarSync oauth-complete provider=$providerId outcome=pkce_missing")
                )
                return@useCaseFlow CompleteOAuthResult.Error("PKCE verifier not found")
            }

            // Clear state + verifier now that the flow has been consumed.
            clearPrefs(stateKey, verifierKey)

            // Exchange the authorization code for tokens.
            val response = integrationBackendApi.exchangeCode(provider, code, codeVerifier)

            // Refuse to store a tokenless row: without a refresh token we cannot
            // refresh or re-sync.
            val refreshToken = response.refresh_token
            if (refreshToken == null) {
                logException(
                    IllegalStateException("CalendarSync oauth-complete provider=$providerId outcome=no_refresh_token")
                )
                return@useCaseFlow CompleteOAuthResult.Error("Provider did not return a refresh token; please re-consent.")
            }
            // A zero or negative lifetime would give a token that is already expired, so it is
            // never stored.
            if (response.expires_in <= 0) {
                logException(
                    IllegalStateException("CalendarSync oauth-complete provider=$providerId outcome=bad_expires_in")
                )
                return@useCaseFlow CompleteOAuthResult.Error("Provider returned non-positive expires_in; please retry.")
            }

            // Multi-account wiring: decide the integration doc id for this
            // connection.
            val incomingEmail = response.email
            // Every existing doc for this provider is considered, whatever id it has.
            val existingForProvider = repositories.integrationsForProvider(provider)
            val legacyId = IntegrationInfo.legacyIdFor(provider)
            // A legacy doc with no email yet: this connection supplies its email,
            // so the legacy doc is overwritten in place.
            val emaillessLegacyDoc = if (incomingEmail != null) {
                existingForProvider.firstOrNull { it.id == legacyId && emailOf(it.info) == null }
            } else {
                null
            }
            // A doc already bound to THIS incoming email (a reconnect) is
            // overwritten IN PLACE — no duplicate row, and the id is preserved.
            val emailMatchedDocId = incomingEmail?.let { email ->
                existingForProvider.firstOrNull { emailOf(it.info) == email }?.id
            }
            // Decision order matters. An email-less legacy doc wins first, then a doc already
            // holding this email, then a new keyed id when other docs exist. With no docs at all,
            // the first account takes the legacy id. Example: an existing legacy doc with a.com,
            // then an incoming b.com, gives keyedId(provider, b.com).
            val integrationId = if (incomingEmail != null) {
                when {
                    emaillessLegacyDoc != null -> legacyId
                    emailMatchedDocId != null -> emailMatchedDocId
                    existingForProvider.isNotEmpty() -> IntegrationInfo.keyedId(provider, incomingEmail)
                    else -> legacyId
                }
            } else {
                // Without an email, only a first connection can proceed, and it takes the legacy
                // id. With any existing doc there is no way to tell which one to overwrite, so the
                // flow stops.
                if (existingForProvider.isNotEmpty()) {
                    // No email on a second connection — we have no safe doc id.
                    logException(
                        IllegalStateException("CalendarSync oauth-complete provider=$providerId outcome=no_email_second_account")
                    )
                    return@useCaseFlow CompleteOAuthResult.Error("Account email unavailable; cannot connect a second account")
                }
                legacyId
            }

            // Converts seconds to an epoch-millisecond deadline. Example: expires_in = 3600 gives
            // now + 3,600,000 ms.
            val expiresAtMs = currentTime() + (response.expires_in * 1000L)

            val newInfo = when (provider) {
                is IntegrationProvider.GoogleCalendar -> IntegrationInfo.GoogleCalendar(
                    accessToken = response.access_token,
                    refreshToken = refreshToken,
                    expiresAt = expiresAtMs,
                    email = response.email,
                )
                is IntegrationProvider.MicrosoftCalendar -> IntegrationInfo.MicrosoftCalendar(
                    accessToken = response.access_token,
                    refreshToken = refreshToken,
                    expiresAt = expiresAtMs,
                    email = response.email,
                )
            }

            // createTime is always set to now, even when an existing doc id is overwritten.
            val integration = Integration(
                id = integrationId,
                metaData = EntityMetaData(
                    dateCreated = dateTimeNow(),
                    offset = DateTimeTz.nowLocal().offset.totalMinutesInt,
                    dateLastChanged = dateTimeNow(),
                    encryption = repositories.shouldEncrypt
                ),
                info = newInfo
            )

            repositories.integrations.save(integration)

            // Identity-only log — never the email.
            loge { "CalendarSync oauth-complete provider=$providerId outcome=saved" }

            // A successful (re)consent clears this connection's reauth flag —
            // scoped to the integration doc id, plus the legacy per-provider
            // flags when this is the legacy account.
            preferences.clearIntegrationReauthRequired(integrationId)
            // Legacy per-provider flags apply only to the legacy doc id. A keyed account leaves
            // them as they are.
            if (integrationId == legacyId) {
                when (provider) {
                    is IntegrationProvider.GoogleCalendar -> {
                        preferences.setLegacyGoogleCalendarReconnectNeeded(false)
                        preferences.setGoogleCalendarReauthRequired(false)
                    }
                    is IntegrationProvider.MicrosoftCalendar -> {
                        preferences.setMicrosoftCalendarReauthRequired(false)
                    }
                }
            }

            // When the email-less legacy doc was just filled in while a separate
            // keyed doc is already bound to the same email, fold the keyed doc
            // into the legacy one so the account ends with a single Integration.
            // Returns whether any scheduler was rebound, so schedulers and
            // scheduled items are also notified below.
            val consolidatedRedundantKeyed =
                if (integrationId == legacyId && emaillessLegacyDoc != null &&
                    emailMatchedDocId != null && emailMatchedDocId != legacyId
                ) {
                    consolidateRedundantKeyedAccount(emailMatchedDocId, legacyId, providerId)
                } else false

            // Schedulers and scheduled items are announced only when consolidation actually
            // rebound a scheduler.
            if (consolidatedRedundantKeyed) {
                EventBus.notifyDatabaseChanged(
                    IntegrationModel,
                    SchedulerModel,
                    ScheduledItemModel
                )
            } else {
                EventBus.notifyDatabaseChanged(IntegrationModel)
            }
            CompleteOAuthResult.Success(provider, integrationId)
        }

        /**
         * Consolidates a redundant keyed connection onto [legacyId]: rebinds
         * [keyedDocId]'s external-calendar schedulers to the legacy id, deletes
         * the keyed doc and clears its reauth flag.
         *
         * Returns whether any scheduler was rebound.
         */
        internal suspend fun consolidateRedundantKeyedAccount(
            keyedDocId: String,
            legacyId: String,
            providerId: String,
        ): Boolean {
            // Rebinding applies to every external-calendar scheduler of the keyed doc, whether or
            // not its sync is on.
            val keyed = repositories.schedulers.query(QuerySpec.externalCalendarSchedulers(false))
                .filterIsInstance<Scheduler.ExternalCalendar>()
                .filter { it.effectiveIntegrationId() == keyedDocId }
            keyed.forEach { scheduler ->
                val updated = scheduler.update(repositories) {
                    itemInfo = itemInfo.toSerializable().copy(externalCalendarIntegrationId = legacyId).toScheduledItemInfo()
                }
                // Each rebound scheduler is saved on its own, so a failure partway leaves earlier
                // ones already pointing at the legacy id.
                SaveScheduler(updated, repositories).run()
            }
            repositories.integrations.delete(keyedDocId)
            preferences.clearIntegrationReauthRequired(keyedDocId)
            loge { "CalendarSync oauth-complete provider=$providerId outcome=consolidated-keyed" }
            // The keyed doc is deleted and its flag cleared even when no scheduler pointed at it.
            // The result only reports whether schedulers changed.
            return keyed.isNotEmpty()
        }

        internal fun clearPrefs(stateKey: String, verifierKey: String) {
            preferences.setString(stateKey, null)
            preferences.setString(verifierKey, null)
        }

        /**
         * A doc without info counts as having no email, so it is never matched by email.
         */
        internal fun emailOf(info: IntegrationInfo?): String? = when (info) {
            is IntegrationInfo.GoogleCalendar -> info.email
            is IntegrationInfo.MicrosoftCalendar -> info.email
            null -> null
        }
    }

    sealed class CompleteOAuthResult : UseCaseResult {
        data class Success(
            val provider: IntegrationProvider,
            val integrationId: String,
        ) : CompleteOAuthResult()
        data class Error(val message: String) : CompleteOAuthResult()
    }

    /**
     * Disconnects one connection in this order: best-effort revoke, sync off, delete the doc,
     * clear flags. Only revocation may fail without aborting the rest.
     */
    class Disconnect(
        private val networking: Networking,
        internal val repositories: Repositories,
        internal val preferences: Preferences,
        internal val integrationId: String
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ error ->
            loge { "IntegrationUseCase.Disconnect failed type=${error::class.simpleName}" }
            DisconnectResult.Error(integrationId, error.message ?: "Failed to disconnect integration")
        }) {
            // Identity-only log — never the email.
            loge { "CalendarSync oauth-disconnect integration=$integrationId" }

            // 1. Best-effort token revocation. Failures here must not abort the local
            //    cleanup; log and continue.
            val integration = repositories.integrations.getItem(integrationId)
            // The provider comes from the stored doc. If the doc is missing, revocation is skipped
            // and the legacy per-provider flags below stay untouched, even when the id equals a
            // legacy id.
            val provider = when (integration?.info) {
                is IntegrationInfo.GoogleCalendar -> IntegrationProvider.GoogleCalendar
                is IntegrationInfo.MicrosoftCalendar -> IntegrationProvider.MicrosoftCalendar
                null -> null
            }
            if (integration != null && provider != null) {
                val accessToken = when (val info = integration.info) {
                    is IntegrationInfo.GoogleCalendar -> info.accessToken
                    is IntegrationInfo.MicrosoftCalendar -> info.accessToken
                    null -> null
                }
                if (accessToken != null) {
                    bestEffortRevokeToken(provider, accessToken)
                }
            }

            // 2. Turn off this connection's calendar sync BEFORE deleting the doc,
            //    since the schedulers are matched by integrationId.
            disconnectCalendarsForIntegration()

            // 3. Delete the integration doc.
            repositories.integrations.delete(integrationId)

            // 4. Clear this connection's stale-reauth flag so a disconnected account
            //    does not keep showing "Reconnect" — keyed per integration doc id.
            preferences.clearIntegrationReauthRequired(integrationId)
            // Also clear the legacy per-provider flags when this is the legacy account.
            if (provider != null && integrationId == IntegrationInfo.legacyIdFor(provider)) {
                when (provider) {
                    is IntegrationProvider.GoogleCalendar -> {
                        preferences.setLegacyGoogleCalendarReconnectNeeded(false)
                        preferences.setGoogleCalendarReauthRequired(false)
                    }
                    is IntegrationProvider.MicrosoftCalendar -> {
                        preferences.setMicrosoftCalendarReauthRequired(false)
                    }
                }
            }
            // TaskModel is included because turning sync off and deleting upcoming events changes
            // scheduler-derived data.
            EventBus.notifyDatabaseChanged(
                IntegrationModel,
                SchedulerModel,
                ScheduledItemModel,
                TaskModel
            )
            // Success is reported even when no doc existed for this id.
            DisconnectResult.Success(integrationId)
        }

        /**
         * Turns sync off on every synced external-calendar scheduler of this
         * integration and deletes its upcoming calendar events. Runs before the
         * integration doc is deleted.
         */
        internal suspend fun disconnectCalendarsForIntegration() {
            // Only schedulers with sync on are touched. Ones already off keep their upcoming
            // events.
            val synced = repositories.schedulers.query(QuerySpec.externalCalendarSchedulers(false))
                .filterIsInstance<Scheduler.ExternalCalendar>()
                .filter { scheduler ->
                    scheduler.effectiveIntegrationId() == integrationId &&
                        scheduler.itemInfo.sync
                }
            synced.forEach { scheduler ->
                // Turn sync off, then delete this scheduler's upcoming events.
                val updated = scheduler.update(repositories) {
                    itemInfo = itemInfo.toSerializable().copy(sync = false).toScheduledItemInfo()
                }
                // The delete uses the original scheduler's calendarId, and it runs before the
                // sync-off copy is saved.
                DeleteUpcomingCalendarEventsOfExternalCalendar(scheduler.itemInfo.calendarId, repositories).run()
                SaveScheduler(updated, repositories).run()
            }
        }

        internal suspend fun bestEffortRevokeToken(provider: IntegrationProvider, accessToken: String) {
            try {
                when (provider) {
                    is IntegrationProvider.GoogleCalendar -> {
                        // The token is URL-encoded because it travels as a query parameter.
                        val encoded = accessToken.encodeURLParameter()
                        val url = "https://oauth2.googleapis.com/revoke?token=$encoded"
                        // The request sends an empty body, and the token goes only in the URL.
                        networking.post(url, "", null)
                    }
                    is IntegrationProvider.MicrosoftCalendar -> {
                        // No token revocation for Microsoft; local cleanup only.
                    }
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                // Cancellation is rethrown so the Throwable branch below never swallows coroutine
                // cancellation.
                throw e
            } catch (e: Throwable) {
                // Best-effort: log only the error type, never the message — the
                // Google revoke request URL carries the access token as a query
                // parameter (?token=), so an error message may embed it.
                loge {
                    "IntegrationUseCase.Disconnect token revocation failed; " +
                        "continuing local cleanup type=${e::class.simpleName}"
                }
            }
        }
    }

    sealed class DisconnectResult : UseCaseResult {
        data class Success(val integrationId: String) : DisconnectResult()
        data class Error(val integrationId: String, val message: String) : DisconnectResult()
    }

    /**
     * Lists every connected account per provider with its email and reauth status. An account's
     * email may be null.
     */
    class GetIntegrationState(
        internal val repositories: Repositories
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ error ->
            Error(error)
        }) {
            val google = repositories.integrationsForProvider(IntegrationProvider.GoogleCalendar)
            val microsoft = repositories.integrationsForProvider(IntegrationProvider.MicrosoftCalendar)
            // Per-connection reauth flag, OR'd with the legacy per-provider flag for
            // the legacy account so an old stale flag still surfaces Reconnect.
            val googleAccounts = google.map { integration ->
                val id = integration.id
                val email = (integration.info as? IntegrationInfo.GoogleCalendar)?.email
                // The per-doc flag is OR'd with the legacy Google flag, but only for the legacy
                // doc id.
                val reauth = repositories.preferences.isIntegrationReauthRequired(id) ||
                    (id == IntegrationInfo.legacyIdFor(IntegrationProvider.GoogleCalendar) &&
                        repositories.preferences.getGoogleCalendarReauthRequired())
                ConnectedAccount(id, email, reauth)
            }
            val microsoftAccounts = microsoft.map { integration ->
                val id = integration.id
                val email = (integration.info as? IntegrationInfo.MicrosoftCalendar)?.email
                // Same rule as Google, using the Microsoft legacy flag.
                val reauth = repositories.preferences.isIntegrationReauthRequired(id) ||
                    (id == IntegrationInfo.legacyIdFor(IntegrationProvider.MicrosoftCalendar) &&
                        repositories.preferences.getMicrosoftCalendarReauthRequired())
                ConnectedAccount(id, email, reauth)
            }
            IntegrationStateResult(
                googleAccounts = googleAccounts,
                microsoftAccounts = microsoftAccounts
            )
        }

        class Error(error: Throwable) : ErrorResult(error)
    }

    data class ConnectedAccount(
        val integrationId: String,
        val email: String?,
        val reauthRequired: Boolean,
    )

    data class IntegrationStateResult(
        val googleAccounts: List<ConnectedAccount>,
        val microsoftAccounts: List<ConnectedAccount>,
    ) : UseCaseResult

    /**
     * Result of an external-calendar sync run for one provider.
     *
     * [Success.errors] carries the per-calendar [SyncExternalCalendarError]s
     * reported by [SyncExternalCalendars].
     */
    sealed class SyncExternalCalendarsForProviderResult : UseCaseResult {
        data class Success(
            val provider: IntegrationProvider,
            val errors: List<SyncExternalCalendarError>,
        ) : SyncExternalCalendarsForProviderResult()

        data class Error(
            val provider: IntegrationProvider,
            val message: String,
        ) : SyncExternalCalendarsForProviderResult()
    }

    /**
     * Enables then syncs the external-calendar schedulers of one provider. Per-calendar sync
     * errors are returned in Success rather than failing the run.
     */
    class SyncExternalCalendarsForProvider(
        internal val repositories: Repositories,
        internal val provider: IntegrationProvider,
        /**
         * When null, every external-calendar scheduler of [provider] is
         * enabled. When set, only the schedulers of THIS connected account are.
         */
        internal val integrationId: String? = null,
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> =
            useCaseFlow({ error: Throwable ->
                loge { "IntegrationUseCase.SyncExternalCalendarsForProvider failed type=${error::class.simpleName}" }
                SyncExternalCalendarsForProviderResult.Error(
                    provider = provider,
                    message = error.message ?: "External calendar sync failed"
                )
            }) {
                val providerIsGoogle = provider is IntegrationProvider.GoogleCalendar
                val providerIsMicrosoft = provider is IntegrationProvider.MicrosoftCalendar
                // Turn sync on for this provider's (and, when scoped, this
                // account's) external-calendar schedulers that have it off, then
                // run the normal sync.
                enableCalendarsForProvider()
                // The sync runs after enabling, so schedulers switched on above are included. Only
                // the requested provider's flag is true, and Apple is never requested here.
                val errors = SyncExternalCalendars(repositories).run(
                    google = providerIsGoogle,
                    apple = false,
                    outlook = providerIsMicrosoft,
                )
                EventBus.notifyDatabaseChanged(
                    SchedulerModel,
                    ScheduledItemModel,
                    TaskModel
                )
                SyncExternalCalendarsForProviderResult.Success(provider, errors)
            }

        /**
         * Set `itemInfo.sync = true` on every external-calendar scheduler of
         * [provider] whose sync flag is still off, limited to [integrationId]
         * when it is set.
         */
        private suspend fun enableCalendarsForProvider() {
            // A null scope enables matching schedulers across every account of the provider.
            val scope = integrationId
            repositories.schedulers
                .query(QuerySpec.externalCalendarSchedulers(false))
                .filterIsInstance<Scheduler.ExternalCalendar>()
                .filter { scheduler ->
                    scheduler.isForProvider(provider) &&
                        !scheduler.itemInfo.sync &&
                        // Null scope enables every account's schedulers.
                        (scope == null || scheduler.effectiveIntegrationId() == scope)
                }
                .forEach { scheduler ->
                    val updated = scheduler.update(repositories) {
                        itemInfo = itemInfo.toSerializable().copy(sync = true).toScheduledItemInfo()
                    }
                    SaveScheduler(updated, repositories).run()
                }
        }

    }

    /**
     * Keeps the per-provider preference key pairs shared by StartOAuth and CompleteOAuth.
     */
    companion object {

        /**
         * The single mapping from provider to its PKCE preference slot
         * `(stateKey, verifierKey)`.
         *
         * Both [StartOAuth] (save side) and [CompleteOAuth] (read side) call it,
         * so the two cannot drift. Distinct keys per provider keep the two
         * providers' PKCE flows independent: starting or completing one
         * provider's OAuth never reads or clears the other's state/verifier.
         */
        fun prefKeysForProvider(provider: IntegrationProvider): Pair<String, String> = when (provider) {
            is IntegrationProvider.GoogleCalendar ->
                "integration_oauth_state_google" to "integration_oauth_code_verifier_google"
            is IntegrationProvider.MicrosoftCalendar ->
                "integration_oauth_state_microsoft" to "integration_oauth_code_verifier_microsoft"
        }
    }

    /**
     * Checks whether the user should be prompted to reconnect the legacy
     * Google Calendar integration.
     */
    class CheckLegacyIntegrationReconnect(
        internal val preferences: Preferences,
    ) : UIUseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ error ->
            Error(error)
        }) {
            // Reads only the legacy Google flag. Microsoft has no legacy reconnect prompt here.
            if (preferences.getLegacyGoogleCalendarReconnectNeeded()) {
                CheckLegacyIntegrationReconnectResult.PromptGoogle
            } else {
                CheckLegacyIntegrationReconnectResult.NoAction
            }
        }

        class Error(error: Throwable) : ErrorResult(error)
    }

    /** Result of checking if legacy integration reconnect prompt is needed. */
    sealed class CheckLegacyIntegrationReconnectResult : UseCaseResult {
        object NoAction : CheckLegacyIntegrationReconnectResult()
        object PromptGoogle : CheckLegacyIntegrationReconnectResult()
    }

}

/**
 * Whether this external-calendar scheduler belongs to [provider]: Google calendars to Google,
 * Outlook calendars to Microsoft. Apple calendars belong to neither.
 */
private fun Scheduler.ExternalCalendar.isForProvider(provider: IntegrationProvider): Boolean = when (provider) {
    IntegrationProvider.GoogleCalendar -> itemInfo is ScheduledItemInfo.Planner.ExternalCalendar.Google
    IntegrationProvider.MicrosoftCalendar -> itemInfo is ScheduledItemInfo.Planner.ExternalCalendar.Outlook
}
