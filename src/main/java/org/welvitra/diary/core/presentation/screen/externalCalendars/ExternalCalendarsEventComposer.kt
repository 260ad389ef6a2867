/*
 * Turns each external calendars event into the use cases that carry it out, building them from
 * dependencies taken from the injector. A LoadEvent produces three use cases that fetch external
 * calendars, the Apple calendar access state and the integration state. An OAuth start resolves
 * its provider id first, and a disconnect passes the integration id through.
 */
package org.welvitra.diary.core.presentation.screen.externalCalendars

import business.useCase.IntegrationUseCase
import business.useCase.SchedulerUseCase
import entity.support.integration.IntegrationProvider
import org.welvitra.diary.appcore.business.useCase.EnvironmentUseCase
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.isWeb
import org.welvitra.diary.core.extensionFunction.loge
import org.kodein.di.DirectDI
import org.kodein.di.instance
import utils.environment
import utils.os
import utils.preferences
import utils.repositories

class ExternalCalendarsEventComposer(
    val viewState: ExternalCalendarsViewState,
    val injector: DirectDI
) : EventComposer<ExternalCalendarsEvent> {

    override fun toUseCase(event: ExternalCalendarsEvent): List<UseCase> {
        // The when has no else branch and covers each event of the sealed type, so a new event
        // subclass needs a branch here.
        return when (event) {
            is LoadEvent -> {
                listOf(
                    SchedulerUseCase.GetExternalCalendars(injector.repositories),
                    EnvironmentUseCase.CheckAppleCalendarAccess(injector.repositories),
                    IntegrationUseCase.GetIntegrationState(injector.repositories),
                )
            }
            is StartIntegrationOAuthEvent -> {
                // fromIdString gives null for an id it does not recognise. In that case the id is
                // logged and an empty list is returned, so no use case runs.
                val provider = IntegrationProvider.fromIdString(event.provider)
                if (provider == null) {
                    loge { "StartIntegrationOAuthEvent: unknown provider: ${event.provider}" }
                    emptyList<UseCase>()
                } else {
                    listOf(
                        IntegrationUseCase.StartOAuth(
                            injector.preferences,
                            injector.os,
                            provider,
                            isWeb(injector.environment),
                            event.loginHint,
                        )
                    )
                }
            }
            is DisconnectIntegrationEvent -> {
                // Networking is fetched from the DI container each time a disconnect event is
                // handled.
                listOf(
                    IntegrationUseCase.Disconnect(
                        injector.directDI.instance<Networking>(),
                        injector.repositories,
                        injector.preferences,
                        event.integrationId,
                    )
                )
            }
        }
    }
}
