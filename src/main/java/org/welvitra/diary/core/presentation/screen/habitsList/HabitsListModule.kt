/*
 * Builds a Kodein module for one habits list screen, binding its view state, coordinator and view
 * controller as singletons. The view state starts from the given query spec, and the controller
 * gets the screen id plus the injector that resolves it.
 */
package org.welvitra.diary.core.presentation.screen.habitsList

import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId

data class HabitsListModule(val viewControllerId: ViewControllerId,
                            val viewsScopeInjector: DirectDI,
                            val querySpec: OldQuerySpec) {


    val module = DI.Module("HabitsListModule") {
        bind<HabitsListViewState>() with singleton {
            HabitsListViewState(querySpec)
        }
        bind<HabitsListCoordinator>() with singleton {
            // Both composers are constructed inline rather than bound, so each coordinator
            // singleton holds its own pair.
            HabitsListCoordinator(instance(), instance(), HabitsListEventComposer(instance(), instance()), HabitsListResultComposer(instance()))
        }
        bind<HabitsListViewController>() with singleton {
            HabitsListViewController(viewControllerId, directDI)
        }
    }
}
