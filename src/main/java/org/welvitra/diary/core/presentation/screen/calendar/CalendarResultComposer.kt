/*
 * Turns use-case results into changes to the calendar view state, handing any other result to the
 * base composer.
 */
package org.welvitra.diary.core.presentation.screen.calendar

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.CalendarUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class CalendarResultComposer(viewState: CalendarViewState): BaseResultComposer<CalendarViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: CalendarViewState): CalendarViewState {
        return when (result) {
            is ToChangeDate -> state.changeDate(result.date)
            is CalendarUseCase.GetDaysInfoForRange.Success -> {
                // Each branch mutates and returns the same state object; this one stores the
                // per-day info and raises the month refresh flag.
                state.updateItemsCountDays(result.rangeInfo)
            }
            is TodosEmpty -> state.todosEmpty()
            is HasTodos -> state.hasTodos()
            else -> super.updateState(result, state)
        }
    }
}
