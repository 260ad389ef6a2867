/*
 * Reducer for the calendar screen that maps each result onto a mutation of the shared
 * CalendarViewState and returns that same state object.
 */
package org.welvitra.diary.screen.calendar

import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.usecase.CalendarUseCase

class CalendarResultComposer(viewState: CalendarViewState) : BaseResultComposer<CalendarViewState>(viewState) {

    override fun updateState(result: Result, state: CalendarViewState): CalendarViewState {
        // Results not listed here, such as the picking-mode results fired by the coordinator, fall
        // through to the base reducer.
        return when (result) {
            is ToChangeDate -> state.changeDate(result.date)
            is CalendarUseCase.GetDaysInfoForMonth.Success -> state.updateItemsCountDays(result.monthInfo)
            is TodosEmpty -> state.todosEmpty()
            is HasTodos -> state.hasTodos()
            else -> super.updateState(result, state)
        }
    }
}
