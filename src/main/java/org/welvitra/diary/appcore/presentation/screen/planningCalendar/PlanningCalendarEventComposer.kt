package org.welvitra.diary.appcore.presentation.screen.planningCalendar

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.CalendarUseCase
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.core.data.Repositories

class PlanningCalendarEventComposer(val viewState: PlanningCalendarViewState, val repositories: Repositories): EventComposer<PlanningCalendarEvent> {
    override fun toUseCase(event: PlanningCalendarEvent): List<UseCase> {
        // The when is exhaustive over the sealed type, so a new event subclass needs a branch
        // here.
        return when (event) {
            is RangeChangedEvent -> listOf(CalendarUseCase.GetTodosInfoForRange(event.from, event.to, viewState.detailItem, repositories))
            is SelectDateEvent -> listOf(JustResult(DateSelected(event.date)))
        }
    }
}
