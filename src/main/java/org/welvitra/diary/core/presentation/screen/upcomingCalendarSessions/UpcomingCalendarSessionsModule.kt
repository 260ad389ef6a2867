/*
 * Declares a Kodein module for the upcoming calendar sessions panel that binds its view state,
 * coordinator and view controller as singletons. The view state is seeded from the panel configs.
 * The coordinator is built on that state plus event and result composers, and the view controller
 * gets the direct injector to resolve these bindings.
 */
package org.welvitra.diary.core.presentation.screen.upcomingCalendarSessions

import entity.support.embedding.PanelConfigs
import entity.support.getDateRange
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class UpcomingCalendarSessionsModule(val viewControllerId: ViewControllerId, val parentViewControllerId: ViewControllerId?, val configs: PanelConfigs.UpcomingCalendarSessions) {
    val module = DI.Module("UpcomingCalendarSessions") {
        // A null configs.range leaves the initial range null; otherwise getDateRange converts it
        // into a date range.
        bind<UpcomingCalendarSessionsViewState>() with singleton {
            UpcomingCalendarSessionsViewState(
                    filter = configs.filter,
                    includeBacklog = configs.includeBacklog,
                    range = configs.range?.getDateRange(),
                    priority = configs.priority,
                    block = configs.block
            )
        }

        bind<UpcomingCalendarSessionsCoordinator>() with singleton {
            // The result composer's constructor takes UpcomingCalendarSessionsViewState, so its
            // instance() resolves the singleton view state bound above.
            UpcomingCalendarSessionsCoordinator(viewState = instance(),
                    eventComposer = UpcomingCalendarSessionsEventComposer(instance(), directDI),
                    resultComposer = UpcomingCalendarSessionsResultComposer(instance()))
        }

        bind<UpcomingCalendarSessionsViewController>() with singleton {
            UpcomingCalendarSessionsViewController(id = viewControllerId, parentViewControllerId = parentViewControllerId, injector = directDI)
        }
    }
}
