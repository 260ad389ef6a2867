/*
 * Folds use-case results into the calendar view state. A selected date or a successful range query
 * updates the state, and any other result goes to the base composer.
 */
package org.welvitra.diary.appcore.presentation.screen.planningCalendar

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.CalendarUseCase

class PlanningCalendarResultComposer(viewState: PlanningCalendarViewState): BaseResultComposer<PlanningCalendarViewState>(viewState) {
    override fun updateState(result: Result, state: PlanningCalendarViewState): PlanningCalendarViewState {
        // Both update methods mutate the given state and return that same object.
        return when (result) {
            is DateSelected -> state.updateSelectedDate(result.date)
            is CalendarUseCase.GetTodosInfoForRange.Success -> state.gotCalendarRangeInfo(result.from, result.to, result.rangeInfo, result.noSpecifiedSections)
            else -> super.updateState(result, state)
        }
    }
}
