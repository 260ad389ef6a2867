/*
 * Builds a per-screen Kodein module that binds the view state, coordinator and view controller as
 * singletons. Each one resolves once per module, and the view state is seeded with the given date
 * range.
 */
package org.welvitra.diary.core.presentation.screen.dayStructureOfRange

import org.welvitra.diary.core.component.DateRange
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId

data class DayStructureOfRangeModule(val viewControllerId: ViewControllerId, val parentViewControllerId: ViewControllerId?, val range: DateRange) {
    val module = DI.Module(name = "DayStructureOfRange") {
        bind<DayStructureOfRangeViewState>() with singleton {
            DayStructureOfRangeViewState(range)
        }
        bind<DayStructureOfRangeCoordinator>() with singleton {
            // The result composer's instance() resolves the singleton view state bound above, so
            // it updates the same object the controller receives.
            DayStructureOfRangeCoordinator(instance(), DayStructureOfRangeEventComposer(instance(), directDI), DayStructureOfRangeResultComposer(instance()))
        }
        bind<DayStructureOfRangeViewController>() with singleton {
            DayStructureOfRangeViewController(viewControllerId, parentViewControllerId, directDI)
        }
    }
}
