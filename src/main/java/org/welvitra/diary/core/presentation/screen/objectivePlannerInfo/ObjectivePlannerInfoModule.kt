/*
 * Builds a Kodein DI module for the objective planner info screen from the values held by this
 * data class. The view state, coordinator and view controller are each bound as singletons within
 * the module. The coordinator and its event and result composers therefore all receive the same
 * view state instance, while the view controller gets the direct injector to resolve what it
 * needs.
 */
package org.welvitra.diary.core.presentation.screen.objectivePlannerInfo

import entity.Objective
import entity.support.Item
import org.welvitra.diary.core.component.DateTimeMonth
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class ObjectivePlannerInfoModule(
    val viewControllerId: ViewControllerId,
    val parentViewControllerId: ViewControllerId?,
    val parent: Item<Objective>,
    val detailed: Boolean,
    val focusedMonth: DateTimeMonth?,
) {
    val module =
        DI.Module(name = "ObjectivePlannerInfo") {
            // When no focused month is given, the view state starts from a DateTimeMonth built
            // with no arguments.
            bind<ObjectivePlannerInfoViewState>() with singleton {
                ObjectivePlannerInfoViewState(
                    parent = parent,
                    detailed = detailed,
                    focusedMonth = focusedMonth ?: DateTimeMonth()
                )
            }

            bind<ObjectivePlannerInfoCoordinator>() with singleton {
                // The event and result composers are created here rather than bound, so the
                // singleton coordinator holds the only instances the module makes.
                ObjectivePlannerInfoCoordinator(
                    viewState = instance(),
                    eventComposer = ObjectivePlannerInfoEventComposer(viewState = instance(), injector = directDI),
                    resultComposer = ObjectivePlannerInfoResultComposer(viewState = instance())
                )
            }

            bind<ObjectivePlannerInfoViewController>() with singleton {
                ObjectivePlannerInfoViewController(viewControllerId, parentViewControllerId, directDI)
            }

        }

}
