/*
 * Maps each date-habits event to its use cases. A LoadEvent becomes one GetDateHabitReminders,
 * with its serialized date and filter converted back and the repositories taken from the injector.
 */
package org.welvitra.diary.core.presentation.screen.dateHabits

import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class DateHabitsEventComposer(
    val viewState: DateHabitsViewState,
    val injector: DirectDI
) : EventComposer<DateHabitsEvent> {
    override fun toUseCase(event: DateHabitsEvent): List<UseCase> {
        // This exhaustive when over the sealed type has no else, so a new event subclass won't
        // compile without a branch.
        return when(event) {
            is LoadEvent -> listOf(
                HabitUseCase.GetDateHabitReminders(
                    event.date.toDateTimeDate(),
                    event.filter?.toOrganizerFilter(),
                    event.loadAll,
                    injector.getRepositories()
                )
            )
        }
    }
}
