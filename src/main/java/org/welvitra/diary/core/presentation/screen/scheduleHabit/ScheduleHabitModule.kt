/*
 * Builds a Kodein module for the habit scheduling screen, binding its view state, coordinator and
 * view controller as singletons. The bindings capture this object's view controller id, habit and
 * date, so each instance yields a module set up for one screen.
 */
package org.welvitra.diary.core.presentation.screen.scheduleHabit

import org.welvitra.diary.core.component.DateTimeDate
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class ScheduleHabitModule(val viewControllerId: ViewControllerId, val habit: String, val date: DateTimeDate) {
    val module = DI.Module(name = "ScheduleHabit") {
        bind<ScheduleHabitViewState>() with singleton {
            ScheduleHabitViewState(habit = habit, date = date)
        }
        // The coordinator and its result composer each call instance() for ScheduleHabitViewState,
        // so under the singleton binding both work on one shared state object.
        bind<ScheduleHabitCoordinator>() with singleton {
            ScheduleHabitCoordinator(
                viewState = instance(),
                eventComposer = ScheduleHabitEventComposer(instance(), directDI),
                resultComposer = ScheduleHabitResultComposer(viewState = instance())
            )
        }
        bind<ScheduleHabitViewController>() with singleton {
            ScheduleHabitViewController(
                id = viewControllerId,
                injector = directDI
            )
        }
    }
}
