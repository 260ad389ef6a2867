/*
 * Builds a Kodein DI module for one upcoming key planner items panel and binds its view state,
 * coordinator and view controller as singletons. The view state is seeded from the panel configs.
 * The coordinator's event and result composers both receive that same view state instance, so they
 * share one state object.
 */
package org.welvitra.diary.core.presentation.screen.upcomingKeyPlannerItems

import entity.support.getDateRange
import entity.support.embedding.PanelConfigs
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class UpcomingKeyPlannerItemsModule(
        val viewControllerId: ViewControllerId,
        val parentViewControllerId: ViewControllerId?,
        val configs: PanelConfigs.UpcomingCalendarSessions
) {
    val module = DI.Module("UpcomingKeyPlannerItems") {
        // The range is nullable. getDateRange is called only when a range is configured; otherwise
        // null is passed.
        bind<UpcomingKeyPlannerItemsViewState>() with singleton { UpcomingKeyPlannerItemsViewState(configs.filter, configs.includeBacklog, configs.range?.getDateRange(), configs.priority, configs.block) }
        bind<UpcomingKeyPlannerItemsCoordinator>() with singleton { UpcomingKeyPlannerItemsCoordinator(
                viewState = instance(),
                eventComposer = UpcomingKeyPlannerItemsEventComposer(instance(), directDI),
                resultComposer = UpcomingKeyPlannerItemsResultComposer(instance())
        ) }
        // The controller gets directDI as its injector, so it can resolve the bindings above.
        bind<UpcomingKeyPlannerItemsViewController>() with singleton { UpcomingKeyPlannerItemsViewController(
                id = viewControllerId,
                parentViewControllerId = parentViewControllerId,
                injector = directDI
        ) }
    }
}
