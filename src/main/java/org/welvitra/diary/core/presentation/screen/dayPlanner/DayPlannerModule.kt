/*
 * Declares a Kodein module for one day-planner screen that binds its view state, coordinator and
 * view controller as singletons, so the coordinator, the result composer and the controller
 * resolve the same view state within this module.
 */
package org.welvitra.diary.core.presentation.screen.dayPlanner

import org.welvitra.diary.core.component.DateTimeDate
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class DayPlannerModule(
    val viewControllerId: ViewControllerId,
    val parentViewControllerId: ViewControllerId?,
    val initialDate: DateTimeDate
) {
    val module = DI.Module("DayPlanner") {
        bind<DayPlannerViewState>() with singleton { DayPlannerViewState() }
        bind<DayPlannerCoordinator>() with singleton {
            // The initialDate and both controller IDs are read from this data class's properties,
            // so each module carries the values it was constructed with.
            DayPlannerCoordinator(
                initialDate,
                instance(),
                DayPlannerEventComposer(instance(), directDI),
                DayPlannerResultComposer(instance())
            )
        }
        bind<DayPlannerViewController>() with singleton {
            DayPlannerViewController(viewControllerId, parentViewControllerId, directDI)
        }
    }
}
