/*
 * Turns use-case results into the next external-calendars state. Calendar lists, Apple calendar
 * access flags and connected Google and Microsoft accounts each go to a matching state method. A
 * failed disconnect becomes an error notification, and an OAuth URL is passed to the app as an
 * event.
 */
package org.welvitra.diary.core.presentation.screen.externalCalendars

import business.useCase.IntegrationUseCase
import business.useCase.SchedulerUseCase

import component.architecture.UseCaseResult

import org.welvitra.diary.appcore.business.useCase.EnvironmentUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.app.LaunchUrlEvent
import org.welvitra.diary.core.presentation.screen.app.OAuthRedirectEvent

class ExternalCalendarsResultComposer(viewState: ExternalCalendarsViewState): BaseResultComposer<ExternalCalendarsViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: ExternalCalendarsViewState): ExternalCalendarsViewState = with(state) {
        // Any result not matched below goes to the base composer's handling.
        when(result) {
            is SchedulerUseCase.GetExternalCalendars.Success -> {
                gotCalendars(result.connected, result.disconnected)
            }
            is EnvironmentUseCase.CheckAppleCalendarAccess.Success -> {
                gotAppleCalendarAccessState(result.hasAccessToEvents, result.hasAccessToReminders)
            }
            is IntegrationUseCase.IntegrationStateResult -> {
                gotIntegrationState(result.googleAccounts, result.microsoftAccounts)
            }
            is IntegrationUseCase.DisconnectResult.Error -> {
                showErrorNotification(result.message) as ExternalCalendarsViewState
            }
            is IntegrationUseCase.LaunchIntegrationOAuthUrl -> {
                // isWeb decides which app event carries the URL: OAuthRedirectEvent for web,
                // LaunchUrlEvent otherwise.
                if (result.isWeb) {
                    AppCoordinator.fireAppEvent(OAuthRedirectEvent(result.url))
                } else {
                    AppCoordinator.fireAppEvent(LaunchUrlEvent(result.url))
                }
                // Launching the OAuth URL is only a side effect, so the state comes back
                // unchanged.
                state
            }
            else -> super.updateState(result, state)
        }
    }
}
