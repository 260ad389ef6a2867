/*
 * Builds the Kodein DI module for the MyDay screen. The view state, coordinator and view
 * controller are each bound as singletons, so every lookup in one container shares the same
 * instances, and the coordinator is wired to the same view state the result composer updates.
 */
package org.welvitra.diary.core.presentation.screen.myDay

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.getWeekStart
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import presentation.screen.myDay.MyDayConfigs

data class MyDayModule(
    val viewControllerId: ViewControllerId,
    val configs: MyDayConfigs,
    val preferences: Preferences
) {
    val module = DI.Module("MyDay") {
        // The initial range is derived from configs.rangeType, applied to the focus day and the
        // week start read from preferences.
        bind<MyDayViewState>() with singleton {
            MyDayViewState(
                configs.rangeType.ofDay(configs.focusDay, preferences.getWeekStart())
            )
        }
        bind<MyDayCoordinator>() with singleton {
            // Each instance() argument is resolved by its parameter type from this container, and
            // MyDayResultComposer receives the singleton MyDayViewState.
            MyDayCoordinator(
                configs,
                instance(),
                instance(),
                instance(),
                MyDayEventComposer(configs.scope, configs.loadDayConfigs, instance(), directDI),
                MyDayResultComposer(instance())
            )
        }
        bind<MyDayViewController>() with singleton {
            // Starts with an empty HashMap and keeps directDI for later lookups in this container.
            MyDayViewController(viewControllerId, HashMap(), directDI)
        }
    }
}
