/*
 * Builds a Kodein module that wires one day-block setup screen from the given ids, block info
 * string and date. It binds a singleton view state seeded with those values, a coordinator that
 * receives that state plus event and result composers, and the view controller.
 */
package org.welvitra.diary.core.presentation.screen.dayBlockSetup

import org.welvitra.diary.core.component.DateTimeDate
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId

data class DayBlockSetupModule(
        val viewControllerId: ViewControllerId,
        val parentViewControllerId: ViewControllerId?,
        val blockInfo: String,
        val date: DateTimeDate
) {
    val module = DI.Module("DayBlockSetup") {
        bind<DayBlockSetupViewState>() with singleton { DayBlockSetupViewState(blockInfo, date) }
        // Each instance() is resolved by the receiving parameter's type; the result composer
        // therefore gets the same singleton view state bound above.
        bind<DayBlockSetupCoordinator>() with singleton {
            DayBlockSetupCoordinator(
                    instance(),
                    DayBlockSetupEventComposer(instance(), directDI),
                    DayBlockSetupResultComposer(instance())
            )
        }
        // The controller resolves its state and coordinator through directDI, so those bindings
        // must live in this same module.
        bind<DayBlockSetupViewController>() with singleton { DayBlockSetupViewController(viewControllerId, parentViewControllerId, directDI) }
    }
}
