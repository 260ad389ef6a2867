/*
 * Maps use-case results onto the upcoming calendar sessions view state. It folds a successful
 * sessions fetch into the state and hands every other result to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.upcomingCalendarSessions

import business.useCase.ScheduledDateItemUseCase
import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class UpcomingCalendarSessionsResultComposer(viewState: UpcomingCalendarSessionsViewState) : BaseResultComposer<UpcomingCalendarSessionsViewState>(viewState = viewState) {
    override fun updateState(result: UseCaseResult, state: UpcomingCalendarSessionsViewState): UpcomingCalendarSessionsViewState {
        // Success carries the filter, range, backlog flag, priority and block alongside the
        // sessions, and all of them are passed to gotData together.
        return when (result) {
            is ScheduledDateItemUseCase.GetUpcomingCalendarSessions.Success -> state.gotData(result.sessions, result.filter, result.range, result.includeBacklog, result.priority, result.block)
            else -> super.updateState(result, state)
        }
    }
}
