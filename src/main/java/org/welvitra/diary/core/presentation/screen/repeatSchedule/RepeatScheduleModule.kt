/*
 * Builds the dependency module for one repeat schedule screen, seeded with its controller id and
 * an optional starting schedule.
 */
package org.welvitra.diary.core.presentation.screen.repeatSchedule

import component.schedule.RepeatSchedule
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class RepeatScheduleModule(val viewControllerId: ViewControllerId, val value: RepeatSchedule?) {
    val module = DI.Module("RepeatSchedule") {
        bind<RepeatScheduleViewState>() with singleton { RepeatScheduleViewState(value) }
        // Each instance() here resolves the one singleton view state, so coordinator, event
        // composer and result composer share a single state object.
        bind<RepeatScheduleCoordinator>() with singleton {
            RepeatScheduleCoordinator(
                instance(),
                RepeatScheduleEventComposer(
                    instance(),
                    this.directDI
                ),
                RepeatScheduleResultComposer(instance())
            )
        }
        // Resolved by newInstance after this module extends the caller's injector.
        bind<RepeatScheduleViewController>() with singleton {
            RepeatScheduleViewController(
                viewControllerId,
                null,
                this.directDI
            )
        }
    }
}
