/*
 * Builds a Kodein module for the reschedule-planner-items screen, binding its view state,
 * coordinator and view controller as singletons; the constructor values are held by the bindings
 * and read only when each singleton is first resolved.
 */
package org.welvitra.diary.core.presentation.screen.reschedulePlannerItems

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId

data class ReschedulePlannerItemsModule(val viewControllerId: ViewControllerId, val parentViewControllerId: ViewControllerId?, val forToday: Boolean) {

    val module = DI.Module(name = "ReschedulePlannerItems") {

        bind<ReschedulePlannerItemsViewState>() with singleton {
            ReschedulePlannerItemsViewState(forToday)
        }

        bind<ReschedulePlannerItemsCoordinator>() with singleton {
            // The result composer's instance() resolves the view-state singleton, so it updates
            // the same state object as the rest of the screen.
            ReschedulePlannerItemsCoordinator(instance(), instance(), ReschedulePlannerItemsEventComposer(instance(), directDI), ReschedulePlannerItemsResultComposer(instance()))
        }

        bind<ReschedulePlannerItemsViewController>() with singleton {
            ReschedulePlannerItemsViewController(viewControllerId, parentViewControllerId, directDI)
        }
    }
}
