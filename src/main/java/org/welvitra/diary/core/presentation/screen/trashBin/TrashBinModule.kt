/*
 * Builds the dependency bindings for one trash bin screen, tied to a view controller id, wiring
 * the coordinator and both composers to one view state.
 */
package org.welvitra.diary.core.presentation.screen.trashBin

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId

/**
 * As a data class, two modules with the same viewControllerId are equal, though each builds its
 * own DI.Module.
 */
data class TrashBinModule(val viewControllerId: ViewControllerId) {

    val module = DI.Module("TrashBin") {
        // Bound as a singleton, so the coordinator and both composers resolve the same state
        // instance.
        bind<TrashBinViewState>() with singleton { TrashBinViewState() }
        bind<TrashBinCoordinator>() with singleton {
            TrashBinCoordinator(
                viewState = instance<TrashBinViewState>(),
                eventComposer = TrashBinEventComposer(instance<TrashBinViewState>(), directDI),
                resultComposer = TrashBinResultComposer(instance<TrashBinViewState>())
            )
        }
        bind<TrashBinViewController>() with singleton {
            TrashBinViewController(viewControllerId, null, directDI)
        }
    }
}
