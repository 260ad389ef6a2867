/*
 * Folds use case results into the days planner view state: a successful range plan load stores its
 * range and plan through gotData, and any other result is left to the base composer's handling.
 */
package org.welvitra.diary.core.presentation.screen.daysPlanner

import business.useCase.PlannerUseCase
import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class DaysPlannerResultComposer(
        viewState: DaysPlannerViewState
) : BaseResultComposer<DaysPlannerViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: DaysPlannerViewState): DaysPlannerViewState {
        return when(result) {
            is PlannerUseCase.LoadRangePlan.Success -> state.gotData(result.range, result.plan)
            else -> super.updateState(result, state)
        }
    }
}
