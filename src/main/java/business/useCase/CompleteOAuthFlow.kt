/*
 * Finishes an OAuth authorization-code login for a calendar provider. It reads the provider from
 * the state, checks that state against the stored one, takes the stored PKCE verifier, and
 * exchanges the code for tokens. It then chooses which integration row receives the tokens, saves
 * that row and clears its reauth flags. When a keyed row duplicates the reconnected legacy row,
 * the keyed row is merged into it. Listeners are notified last. The stored state and verifier are
 * removed before the network call, so neither can be reused by a later attempt.
 */
package business.useCase

import business.useCase.IntegrationUseCase.CompleteOAuthResult

import com.soywiz.klock.DateTimeTz

import common.currentTime

import component.architecture.UseCaseResult

import entity.EntityMetaData
import entity.Integration
import entity.support.integration.IntegrationInfo
import entity.support.integration.IntegrationProvider

import org.welvitra.diary.appcore.entity.support.IntegrationModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.clearIntegrationReauthRequired
import org.welvitra.diary.core.component.setGoogleCalendarReauthRequired
import org.welvitra.diary.core.component.setLegacyGoogleCalendarReconnectNeeded
import org.welvitra.diary.core.component.setMicrosoftCalendarReauthRequired
import org.welvitra.diary.core.data.integrationsForProvider
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException

internal suspend fun IntegrationUseCase.CompleteOAuth.completeOAuthFlow(): UseCaseResult {
    // The provider id is the second part of the OAuth state.
    val parts = state.split(":")
    // For a state such as "a:b:c" the provider id is "b".
    val providerId = parts.getOrNull(1) ?: ""
    val provider = IntegrationProvider.fromIdString(providerId)
    if (provider == null) {
        logException(IllegalStateException("CalendarSync oauth-complete outcome=unknown_provider"))
        return CompleteOAuthResult.Error("Unknown integration provider: $providerId")
    }

    val (stateKey, verifierKey) = IntegrationUseCase.prefKeysForProvider(provider)

    val storedState = preferences.getString(stateKey, null)
    // A missing or mismatched state fails. Every early exit clears both preference keys, so a
    // stale state cannot pass a later check.
    if (storedState == null || storedState != state) {
        clearPrefs(stateKey, verifierKey)
        logException(IllegalStateException("CalendarSync oauth-complete provider=$providerId outcome=csrf_fail"))
        return CompleteOAuthResult.Error("CSRF validation failed")
    }

    val verifier = preferences.getString(verifierKey, null)
    if (verifier == null) {
        clearPrefs(stateKey, verifierKey)
        logException(IllegalStateException("CalendarSync oauth-complete provider=$providerId outcome=pkce_missing"))
        return CompleteOAuthResult.Error("PKCE verifier not found")
    }

    // Cleared before the exchange, so if exchangeCode throws, the same state and verifier are
    // already gone.
    clearPrefs(stateKey, verifierKey)

    val response = integrationBackendApi.exchangeCode(provider, code, verifier)

    // A missing refresh token is a hard failure; the user has to consent again.
    val refreshToken = response.refresh_token
    // Checked before any row is chosen or written, so a failed response leaves stored integrations
    // untouched.
    if (refreshToken == null) {
        logException(IllegalStateException("CalendarSync oauth-complete provider=$providerId outcome=no_refresh_token"))
        return CompleteOAuthResult.Error("Provider did not return a refresh token; please re-consent.")
    }

    // A non-positive expires_in would give a token that is already expired.
    val expiresIn = response.expires_in
    if (expiresIn <= 0) {
        logException(IllegalStateException("CalendarSync oauth-complete provider=$providerId outcome=bad_expires_in"))
        return CompleteOAuthResult.Error("Provider returned non-positive expires_in; please retry.")
    }

    val email = response.email
    val integrations = repositories.integrationsForProvider(provider)
    val legacyId = IntegrationInfo.legacyIdFor(provider)

    // The legacy row that has no email stored yet.
    val legacyEmailMatch = if (email != null) {
        // Both lookups run only when the provider returned an email. Without one, both stay null
        // and the no-email branch below decides.
        integrations.firstOrNull { it.id == legacyId && emailOf(it.info) == null }
    } else {
        null
    }
    val emailMatch = if (email != null) {
        integrations.firstOrNull { emailOf(it.info) == email }
    } else {
        null
    }

    // Choosing the target: a legacy row with no email is filled in. Failing that, a row with the
    // same email is overwritten. Failing that, other rows get a new keyed id, and with no rows the
    // first account takes the legacy id. Example: the legacy row stores "a@x" and the login is
    // "b@y". Both matches are null and rows exist, so the result is keyedId(provider, "b@y").
    val integrationId = if (email != null) {
        if (legacyEmailMatch == null) {
            if (emailMatch != null) {
                emailMatch.id
            } else if (integrations.isNotEmpty()) {
                IntegrationInfo.keyedId(provider, email)
            } else {
                legacyId
            }
        } else {
            legacyId
        }
    } else {
        // Without an email there is no way to key a second row, so only a first account can
        // connect.
        if (integrations.isNotEmpty()) {
            logException(IllegalStateException("CalendarSync oauth-complete provider=$providerId outcome=no_email_second_account"))
            return CompleteOAuthResult.Error("Account email unavailable; cannot connect a second account")
        }
        legacyId
    }

    // expires_in is in seconds. For example, 3600 adds 3,600,000 ms to the current time.
    val expiresAtMillis = currentTime() + (expiresIn * 1000L)

    val info = when (provider) {
        is IntegrationProvider.GoogleCalendar -> IntegrationInfo.GoogleCalendar(
            accessToken = response.access_token,
            refreshToken = refreshToken,
            expiresAt = expiresAtMillis,
            email = response.email
        )
        is IntegrationProvider.MicrosoftCalendar -> IntegrationInfo.MicrosoftCalendar(
            accessToken = response.access_token,
            refreshToken = refreshToken,
            expiresAt = expiresAtMillis,
            email = response.email
        )
    }

    val integration = Integration(
        id = integrationId,
        info = info,
        metaData = EntityMetaData(
            dateCreated = dateTimeNow(),
            offset = DateTimeTz.nowLocal().offset.totalMinutesInt,
            dateLastChanged = dateTimeNow(),
            encryption = repositories.shouldEncrypt
        )
    )

    // Saving under an existing id replaces that row's info, which is how a reconnect updates
    // tokens in place.
    repositories.integrations.save(integration)
    loge { "CalendarSync oauth-complete provider=$providerId outcome=saved" }
    // The account is connected again, so its reauth flags are cleared.
    preferences.clearIntegrationReauthRequired(integrationId)
    // Only the legacy id also resets the provider-wide reconnect and reauth flags. Keyed accounts
    // leave them as they are.
    if (integrationId == IntegrationInfo.legacyIdFor(provider)) {
        when (provider) {
            is IntegrationProvider.GoogleCalendar -> {
                preferences.setLegacyGoogleCalendarReconnectNeeded(false)
                preferences.setGoogleCalendarReauthRequired(false)
            }
            is IntegrationProvider.MicrosoftCalendar -> preferences.setMicrosoftCalendarReauthRequired(false)
        }
    }
    // When the legacy row was reconnected while a keyed row holds the same email, merge the keyed row into it.
    val consolidated = if (
        integrationId == legacyId &&
        legacyEmailMatch != null && emailMatch != null &&
        emailMatch.id != legacyId
    ) {
        // Its boolean result decides how wide the change notification below is.
        consolidateRedundantKeyedAccount(
            keyedDocId = emailMatch.id,
            legacyId = legacyId,
            providerId = providerId
        )
    } else {
        false
    }
    if (consolidated) {
        // After a consolidation, scheduler and scheduled-item listeners are notified as well as
        // integration listeners.
        EventBus.notifyDatabaseChanged(
            IntegrationModel,
            SchedulerModel,
            ScheduledItemModel
        )
    } else {
        EventBus.notifyDatabaseChanged(IntegrationModel)
    }
    // Returns the chosen id, which can differ from any existing row when a new keyed account was
    // created.
    return CompleteOAuthResult.Success(provider, integrationId)
}
