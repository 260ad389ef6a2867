/*
 * Wires one days planner screen for its view controller id and optional parent id; every binding
 * is a singleton, so the coordinator and both composers share one view state.
 */
package org.welvitra.diary.core.presentation.screen.daysPlanner

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class DaysPlannerModule(
        val viewControllerId: ViewControllerId,
        val parentViewId: ViewControllerId?
) {
    val module = DI.Module("DaysPlanner") {
        // Computed once on first lookup, from four days back to twenty days ahead, so day 10 gives
        // days 6 to 30.
        bind<DaysPlannerViewState>() with singleton { DaysPlannerViewState(DateRange(DateTimeDate.today().plusDays(-4), DateTimeDate.today().plusDays(20))) }
        bind<DaysPlannerCoordinator>() with singleton {
            DaysPlannerCoordinator(instance(), DaysPlannerEventComposer(instance(), directDI), DaysPlannerResultComposer(instance()))
        }
        bind<DaysPlannerViewController>() with singleton {
            DaysPlannerViewController(viewControllerId, parentViewId, directDI)
        }
    }

}
