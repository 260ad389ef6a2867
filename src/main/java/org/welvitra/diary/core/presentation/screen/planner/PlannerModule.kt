/*
 * Builds a Kodein module named "Planner" that binds the screen's view state, coordinator and view
 * controller as singletons. The view controller gets no children and takes its own and parent
 * identifiers from this data class.
 */
package org.welvitra.diary.core.presentation.screen.planner

import org.welvitra.diary.core.component.Preferences
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class PlannerModule(
    val viewControllerId: ViewControllerId,
    val parentViewControllerId: ViewControllerId?
) {
    val module = DI.Module(name = "Planner") {


        bind<PlannerViewState>() with
                singleton { PlannerViewState() }

        bind<PlannerCoordinator>() with singleton {
            // Each bare instance() is resolved from its parameter type, so the coordinator and
            // both composers get the same PlannerViewState singleton.
            PlannerCoordinator(
                instance<Preferences>(),
                instance(),
                PlannerEventComposer(instance(), directDI),
                PlannerResultComposer(instance())
            )
        }
        bind<PlannerViewController>() with singleton {
            PlannerViewController(
                children = listOf(

                ),
                id = viewControllerId, parentViewControllerId = parentViewControllerId, injector = directDI
            )
        }
    }
}
