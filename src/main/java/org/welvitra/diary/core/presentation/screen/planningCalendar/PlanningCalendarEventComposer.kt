/*
 * Maps each calendar event to the use cases that will produce results for it.
 */
package org.welvitra.diary.core.presentation.screen.planningCalendar

import org.welvitra.diary.appcore.business.useCase.CalendarUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class PlanningCalendarEventComposer(
        val viewState: PlanningCalendarViewState,
        val repositories: Repositories
) : EventComposer<PlanningCalendarEvent> {

    override fun toUseCase(event: PlanningCalendarEvent): List<UseCase> {
        return when (event) {
            is RangeChangedEvent -> listOf(CalendarUseCase.GetTodosInfoForRange(event.from, event.to, viewState.getDetailItem(), repositories))
            is SelectDateEvent -> listOf(JustResult(DateSelected(event.date)))
        }
    }
}
