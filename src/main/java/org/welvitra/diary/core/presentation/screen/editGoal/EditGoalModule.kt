/*
 * Builds the Kodein module for one goal editor screen. It binds the view state, coordinator and
 * view controller as singletons inside this module. The coordinator's event and result composers
 * are built inline from the same injector. Any dependency not bound here, such as Repositories,
 * must come from the injector this module is later extended onto.
 */
package org.welvitra.diary.core.presentation.screen.editGoal

import component.architecture.EditEntityConfigs
import org.welvitra.diary.core.data.Repositories
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class EditGoalModule(
    val viewControllerId: ViewControllerId,
    val parentViewControllerId: ViewControllerId?,
    val configs: EditEntityConfigs
) {
    val module = DI.Module("EditGoal") {
        // Being a singleton, this one state object is shared by the result composer (through its
        // instance() argument) and by the view controller, which looks it up directly.
        bind<EditGoalViewState>() with singleton {
            EditGoalViewState(configs)
        }
        // The coordinator is handed directDI itself, so it can resolve further bindings from this
        // module and from the parent injector.
        bind<EditGoalCoordinator>() with singleton {
            EditGoalCoordinator(
                viewControllerId,
                directDI,
                instance<Repositories>(),
                instance(),
                EditGoalEventComposer(
                    instance(),
                    directDI
                ),
                EditGoalResultComposer(
                    instance()
                )
            )
        }
        bind<EditGoalViewController>() with singleton {
            EditGoalViewController(viewControllerId, parentViewControllerId, directDI)
        }
    }
}
