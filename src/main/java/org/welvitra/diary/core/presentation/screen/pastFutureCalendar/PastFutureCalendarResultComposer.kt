/*
 * Turns use-case results into the next calendar view state. Two success types map onto state
 * transitions, and any other result goes to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.pastFutureCalendar

import org.welvitra.diary.core.component.DateTimeMonth
import business.useCase.MyDayUseCase
import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class PastFutureCalendarResultComposer(viewState: PastFutureCalendarViewState)
    : BaseResultComposer<PastFutureCalendarViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: PastFutureCalendarViewState): PastFutureCalendarViewState {
        return when(result) {
            is MyDayUseCase.GetPastFutureCalendar.Success -> {
                // The configs come from the result, not from the current state.
                state.gotMonths(result.configs, result.months, result.schedulers)
            }
            is MyDayUseCase.GetCalendarSessionsOfRange.Success -> {
                // The focused month is taken from the start of the returned range, range.from.
                state.gotFocusedMonthData(DateTimeMonth(result.range.from), result.sessions, result.reminders, result.filter)
            }
            else -> super.updateState(result, state)
        }
    }
}
