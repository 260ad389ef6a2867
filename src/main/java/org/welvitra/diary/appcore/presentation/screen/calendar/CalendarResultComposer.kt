/*
 * Folds calendar results into the view state. Each known result calls one mutator on
 * CalendarViewState, and any other result falls through to BaseResultComposer.
 */
package org.welvitra.diary.appcore.presentation.screen.calendar

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.CalendarUseCase

class CalendarResultComposer(viewState: CalendarViewState) : BaseResultComposer<CalendarViewState>(viewState) {

    override fun updateState(result: Result, state: CalendarViewState): CalendarViewState {
        return when (result) {
            is ToChangeDate -> state.changeDate(result.date)
            is CalendarUseCase.GetDaysInfoForMonth.Success -> state.updateItemsCountDays(result.monthInfo)
            is TodosEmpty -> state.todosEmpty()
            is HasTodos -> state.hasTodos()
            else -> super.updateState(result, state)
        }
    }
}
