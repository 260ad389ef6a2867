/*
 * Turns use case results into view state updates. A successful week plan load stores the plan
 * through gotData, and every other result goes on to the base composer's handling.
 */
package org.welvitra.diary.core.presentation.screen.weekPlanner

import business.useCase.PlannerUseCase
import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class WeekPlannerResultComposer(
        viewState: WeekPlannerViewState
): BaseResultComposer<WeekPlannerViewState>(viewState){
    override fun updateState(result: UseCaseResult, state: WeekPlannerViewState): WeekPlannerViewState {
        return when (result) {
            is PlannerUseCase.LoadWeekPlan.Success -> state.gotData(result.plan)
            else -> super.updateState(result, state)
        }

    }
}
