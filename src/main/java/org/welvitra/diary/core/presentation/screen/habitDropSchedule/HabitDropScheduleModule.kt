/*
 * Wires one habit-drop-schedule screen into a Kodein DI module built from its controller id and
 * configs; every binding is a singleton, so the coordinator, result composer and view controller
 * all share one view state object.
 */
package org.welvitra.diary.core.presentation.screen.habitDropSchedule

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId
import presentation.communication.configs.HabitDropScheduleConfigs

data class HabitDropScheduleModule(val viewControllerId: ViewControllerId, val configs: HabitDropScheduleConfigs) {

    val module = DI.Module("HabitDropSchedule") {
        bind<HabitDropScheduleConfigs>() with singleton { configs }
        bind<HabitDropScheduleViewState>() with singleton { HabitDropScheduleViewState() }
        bind<HabitDropScheduleCoordinator>() with singleton {
            HabitDropScheduleCoordinator(
                    instance<HabitDropScheduleViewState>(),
                    HabitDropScheduleEventComposer(instance(), directDI),
                    HabitDropScheduleResultComposer(instance())
            )
        }
        bind<HabitDropScheduleViewController>() with singleton {
            // Controllers built through this module always get a null parent id.
            HabitDropScheduleViewController(viewControllerId, null, directDI)
        }
    }

}
