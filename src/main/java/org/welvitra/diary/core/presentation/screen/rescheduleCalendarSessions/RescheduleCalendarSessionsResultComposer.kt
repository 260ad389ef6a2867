/*
 * Turns use-case results into a new reschedule view state: both unfinished-session success results
 * go through gotData, and any other result is passed to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.rescheduleCalendarSessions

import business.useCase.PlannerUseCase
import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class RescheduleCalendarSessionsResultComposer(
    viewState: RescheduleCalendarSessionsViewState
) : BaseResultComposer<RescheduleCalendarSessionsViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: RescheduleCalendarSessionsViewState): RescheduleCalendarSessionsViewState = when (result) {
        is PlannerUseCase.LoadPastUnfinishedCalendarSessions.Success -> state.gotData(result.dateMap)
        is PlannerUseCase.LoadTodayUnfinishedCalendarSessionsForRescheduling.Success -> {
            // The today result has only blocks, not a date map, so it is wrapped in a one-entry
            // map keyed by today's date, for example blocks B become {today: B}.
            state.gotData(mapOf(DateTimeDate.today() to result.blocks))
        }
        else -> super.updateState(result, state)
    }
}
