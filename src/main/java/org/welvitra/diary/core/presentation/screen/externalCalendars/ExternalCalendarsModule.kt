/*
 * Builds a Kodein module for the external-calendars screen that binds its view state, coordinator
 * and view controller as singletons, so the result composer and whatever else resolves from one
 * module instance share one state object.
 */
package org.welvitra.diary.core.presentation.screen.externalCalendars

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId

data class ExternalCalendarsModule (
        val viewControllerId: ViewControllerId
) {
    val module = DI.Module("ExternalCalendars") {
        bind<ExternalCalendarsViewState>() with singleton {
            ExternalCalendarsViewState()
        }

        bind<ExternalCalendarsCoordinator>() with singleton{
            ExternalCalendarsCoordinator(
                    instance(),
                    ExternalCalendarsEventComposer(instance(), directDI),
                    ExternalCalendarsResultComposer(instance()))
        }

        bind<ExternalCalendarsViewController>() with singleton {
            // Only the id and container are passed here, so parentViewId keeps its null default
            // for controllers created through this binding.
            ExternalCalendarsViewController(viewControllerId, injector = directDI)
        }
    }
}
