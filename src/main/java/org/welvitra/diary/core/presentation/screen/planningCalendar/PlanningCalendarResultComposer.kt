/*
 * Folds use case results into a new planning calendar view state.
 */
package org.welvitra.diary.core.presentation.screen.planningCalendar

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.CalendarUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class PlanningCalendarResultComposer(viewState: PlanningCalendarViewState): BaseResultComposer<PlanningCalendarViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: PlanningCalendarViewState): PlanningCalendarViewState {
        // A DateSelected updates the selected date. A range success hands its from, to, rangeInfo
        // and noSpecifiedSections to gotCalendarRangeInfo. Any other result falls back to the base
        // composer.
        return when (result) {
            is DateSelected -> state.updateSelectedDate(result.date)
            is CalendarUseCase.GetTodosInfoForRange.Success -> state.gotCalendarRangeInfo(result.from, result.to, result.rangeInfo, result.noSpecifiedSections)
            else -> super.updateState(result, state)
        }
    }
}
