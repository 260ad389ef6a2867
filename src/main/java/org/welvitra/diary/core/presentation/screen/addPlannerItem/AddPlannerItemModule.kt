/*
 * Builds the Kodein DI module that wires the add-planner-item screen: one view state, a
 * coordinator built with that state and two composers, and a view controller. All three are
 * singletons, so everything that resolves them from this container shares one view state.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import org.welvitra.diary.core.data.Repositories
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId
import presentation.screen.addPlannerItem.AddPlannerItemConfigs

/**
 * Carries this screen's identifiers and configs, which the binding lambdas below capture.
 */
data class AddPlannerItemModule(
    val viewControllerId: ViewControllerId,
    val parentViewControllerId: ViewControllerId?,
    val configs: AddPlannerItemConfigs
) {

    val module = DI.Module("AddPlannerItem") {
        // The configs seed the initial view state.
        bind<AddPlannerItemViewState>() with singleton { AddPlannerItemViewState(configs) }
        bind<AddPlannerItemCoordinator>() with singleton {
            // Both composers get the same singleton view state as the coordinator. Only the event
            // composer also gets directDI, for further lookups.
            AddPlannerItemCoordinator(
                configs,
                instance<Repositories>(),
                instance<AddPlannerItemViewState>(),
                AddPlannerItemEventComposer(instance<AddPlannerItemViewState>(), directDI),
                AddPlannerItemResultComposer(instance<AddPlannerItemViewState>())
            )
        }
        bind<AddPlannerItemViewController>() with singleton {
            // The controller gets its own id, its optional parent id and directDI, so it can
            // resolve the bindings above.
            AddPlannerItemViewController(viewControllerId, parentViewControllerId, directDI)
        }
    }

}
