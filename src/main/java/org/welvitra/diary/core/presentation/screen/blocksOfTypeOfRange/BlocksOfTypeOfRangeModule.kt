/*
 * Builds a per-screen Kodein module from the screen's arguments, binding the view state,
 * coordinator and view controller as singletons. The coordinator and both composers receive the
 * one view state instance the container holds. The view controller takes the container itself and
 * resolves the state and coordinator from it.
 */
package org.welvitra.diary.core.presentation.screen.blocksOfTypeOfRange

import org.welvitra.diary.core.component.DateRange
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId

data class BlocksOfTypeOfRangeModule(
    val viewControllerId: ViewControllerId,
    val parentViewControllerId: ViewControllerId?,
    val blockInfo: String?,
    val range: DateRange
) {
    val module = DI.Module("BlocksOfTypeOfRange") {
        bind<BlocksOfTypeOfRangeViewState>() with singleton { BlocksOfTypeOfRangeViewState(blockInfo, range) }
        // Each instance<BlocksOfTypeOfRangeViewState>() call returns the same singleton, so the
        // coordinator and both composers work on one state object.
        bind<BlocksOfTypeOfRangeCoordinator>() with singleton {
            BlocksOfTypeOfRangeCoordinator(
                instance<BlocksOfTypeOfRangeViewState>(),
                BlocksOfTypeOfRangeEventComposer(instance<BlocksOfTypeOfRangeViewState>(), directDI),
                BlocksOfTypeOfRangeResultComposer(instance<BlocksOfTypeOfRangeViewState>())
            )
        }
        // The controller's constructor resolves the state and coordinator from directDI, so those
        // bindings must live in this same container.
        bind<BlocksOfTypeOfRangeViewController>() with singleton {
            BlocksOfTypeOfRangeViewController(viewControllerId, parentViewControllerId, directDI)
        }
    }
}
