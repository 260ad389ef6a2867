/*
 * Maps each schedule-habit event to the use cases to run. A LoadEvent gives one use case built
 * from the view state's habit, the event's date and the repositories from the injector.
 */
package org.welvitra.diary.core.presentation.screen.scheduleHabit

import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class ScheduleHabitEventComposer(
        val viewState: ScheduleHabitViewState,
        val injector: DirectDI
) : EventComposer<ScheduleHabitEvent> {
    override fun toUseCase(event: ScheduleHabitEvent): List<UseCase> {
        // Because this when has no else branch, a new event subtype will not compile until a
        // branch is added here.
        return when(event) {
            is LoadEvent -> listOf(
                    HabitUseCase.GetPlannerItemToAddFromUnscheduledSchedulers(
                            viewState.habit,
                            event.date.toDateTimeDate(),
                            injector.getRepositories()
                    )
            )
        }
    }
}
