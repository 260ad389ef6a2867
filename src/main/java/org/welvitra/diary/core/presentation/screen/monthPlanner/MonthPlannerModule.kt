/*
 * Builds the Kodein module for one month-planner screen: a view state seeded with the given month,
 * a coordinator assembled from injected parts plus event and result composers, and a view
 * controller holding the screen and parent ids.
 */
package org.welvitra.diary.core.presentation.screen.monthPlanner

import org.welvitra.diary.core.component.DateTimeMonth
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId

data class MonthPlannerModule(val viewControllerId: ViewControllerId,
                              val parentViewControllerId: ViewControllerId?,
                              val month: DateTimeMonth) {

    val module = DI.Module("MonthPlanner") {
        // Singleton, so the result composer below updates this same state object.
        bind<MonthPlannerViewState>() with singleton {
            MonthPlannerViewState(month)
        }
        bind<MonthPlannerCoordinator>() with singleton {
            MonthPlannerCoordinator(
                    instance(),
                    MonthPlannerEventComposer(instance(), directDI),
                    MonthPlannerResultComposer(instance())
            )
        }
        bind<MonthPlannerViewController>() with singleton {
            MonthPlannerViewController(viewControllerId, parentViewControllerId, directDI)
        }
    }
}
