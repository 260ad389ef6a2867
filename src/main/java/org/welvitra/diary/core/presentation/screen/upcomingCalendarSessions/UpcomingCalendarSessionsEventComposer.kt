/*
 * Translates screen events into the use cases that handle them, taking repositories from the
 * injector.
 */
package org.welvitra.diary.core.presentation.screen.upcomingCalendarSessions

import business.useCase.ScheduledDateItemUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class UpcomingCalendarSessionsEventComposer(
        val viewState: UpcomingCalendarSessionsViewState,
        val injector: DirectDI
) : EventComposer<UpcomingCalendarSessionsEvent> {
    /**
     * The when covers the sealed event type exhaustively. A LoadEvent's serializable filter,
     * range, priority and block values are converted back to domain types, and nulls are passed
     * through unchanged.
     */
    override fun toUseCase(event: UpcomingCalendarSessionsEvent): List<UseCase> = when(event) {
        is LoadEvent -> listOf(ScheduledDateItemUseCase.GetUpcomingCalendarSessions(
                event.filter?.toOrganizerFilter(), event.range?.toDateRange(), event.includeBacklog,
                event.priority?.map { it.toPriority() }, event.block?.map { it.toBlockFilter() }, injector.getRepositories()
        ))
    }
}
