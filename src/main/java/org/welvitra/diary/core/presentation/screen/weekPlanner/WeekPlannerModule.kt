/*
 * Builds a Kodein module for one week planner screen, with its view state, coordinator and view
 * controller each bound as a singleton. The view state is seeded with the given week, and the
 * coordinator hands it to both composers.
 */
package org.welvitra.diary.core.presentation.screen.weekPlanner

import component.DateTimeWeek
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class WeekPlannerModule(
        val viewControllerId: ViewControllerId,
        val parentViewControllerId: ViewControllerId?,
        val week: DateTimeWeek
) {
    val module = DI.Module("WeekPlanner") {
        bind<WeekPlannerViewState>() with singleton { WeekPlannerViewState(week) }
        bind<WeekPlannerCoordinator>() with singleton {
            val viewState = instance<WeekPlannerViewState>()
            val eventComposer = WeekPlannerEventComposer(instance(), directDI)
            // The bare instance() fills a parameter of type WeekPlannerViewState, so it resolves
            // to the same singleton state the coordinator receives.
            val resultComposer = WeekPlannerResultComposer(instance())
            WeekPlannerCoordinator(viewState, eventComposer, resultComposer)
        }
        bind<WeekPlannerViewController>() with singleton {
            WeekPlannerViewController(viewControllerId, parentViewControllerId, directDI)
        }
    }
}
