/*
 * Builds a Kodein module for the schedule-selection screen from its launch parameters. The view
 * state, coordinator and view controller are bound as singletons here, so the coordinator, both
 * composers and the controller all share one view state instance once the module is resolved.
 */
package org.welvitra.diary.core.presentation.screen.scheduleSelection

import entity.support.dateScheduler.SchedulingDateAndTime
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class ScheduleSelectionModule(
    val viewControllerId: ViewControllerId,
    val parentViewControllerId: ViewControllerId?,
    val autoLoad: Boolean,
    val initialValue: SchedulingDateAndTime,
    val moveOrDuplicate: Boolean,
) {
    val module = DI.Module(
        name = "ScheduleSelection"
    ) {
        bind<ScheduleSelectionViewState>() with singleton { ScheduleSelectionViewState(initialValue, moveOrDuplicate) }

        bind<ScheduleSelectionCoordinator>() with singleton {
            ScheduleSelectionCoordinator(
                autoLoad = autoLoad,
                viewState =  instance(),
                eventComposer = ScheduleSelectionEventComposer(instance(), directDI),
                resultComposer = ScheduleSelectionResultComposer(instance())
            )
        }

        bind<ScheduleSelectionViewController>() with singleton {
            ScheduleSelectionViewController(
                id = viewControllerId,
                parentViewControllerId,
                injector = directDI,
            )
        }

    }
}
