/*
 * Disconnects one calendar integration: it reads the stored record, tries to revoke its access
 * token with the provider, removes the integration's calendars, deletes the record, clears reauth
 * flags and then notifies listeners. The record is read before it is deleted because the provider
 * and token both come from it. If no record is found, revocation is skipped and the local cleanup
 * still runs.
 */
package business.useCase

import component.architecture.UseCaseResult
import entity.support.integration.IntegrationInfo
import entity.support.integration.IntegrationProvider
import org.welvitra.diary.appcore.entity.support.IntegrationModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.clearIntegrationReauthRequired
import org.welvitra.diary.core.component.setGoogleCalendarReauthRequired
import org.welvitra.diary.core.component.setLegacyGoogleCalendarReconnectNeeded
import org.welvitra.diary.core.component.setMicrosoftCalendarReauthRequired
import org.welvitra.diary.core.extensionFunction.loge

suspend fun IntegrationUseCase.Disconnect.disconnectAndNotify(): UseCaseResult {
    loge { "CalendarSync oauth-disconnect integration=$integrationId" }
    val integration = repositories.integrations.getItem(integrationId)
    // The provider is null when no record exists or the record has no info, which later also skips
    // the legacy-flag reset.
    val provider: IntegrationProvider? = when (integration?.info) {
        is IntegrationInfo.GoogleCalendar -> IntegrationProvider.GoogleCalendar
        is IntegrationInfo.MicrosoftCalendar -> IntegrationProvider.MicrosoftCalendar
        null -> null
    }

    if (integration != null && provider != null) {
        // The token is read from the same info that chose the provider, so revocation always goes
        // to the matching provider.
        val token = when (val info = integration.info) {
            is IntegrationInfo.GoogleCalendar -> info.accessToken
            is IntegrationInfo.MicrosoftCalendar -> info.accessToken
            null -> null
        }
        if (token != null) {
            bestEffortRevokeToken(provider, token)
        }
    }

    // This runs whether or not the record was found.
    disconnectCalendarsForIntegration()

    // Deleting before the lookup above would lose the token and the provider.
    repositories.integrations.delete(integrationId)
    preferences.clearIntegrationReauthRequired(integrationId)

    // Integrations stored under the provider's legacy id also drive the older provider-wide flags
    if (provider != null && integrationId == IntegrationInfo.legacyIdFor(provider)) {
        // Google clears two older flags and Microsoft clears one.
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

    // This fires only after every write above is done, so listeners refresh these four models
    // once.
    EventBus.notifyDatabaseChanged(
        IntegrationModel,
        SchedulerModel,
        ScheduledItemModel,
        TaskModel
    )
    // Success is returned even when no record existed to delete.
    return IntegrationUseCase.DisconnectResult.Success(integrationId)
}
