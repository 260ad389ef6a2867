/*
 * Applies use-case results to the month-planner view state, passing any result it does not
 * recognize to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.monthPlanner

import business.useCase.PlannerUseCase

import component.architecture.UseCaseResult

import org.welvitra.diary.core.component.architecture.BaseResultComposer

class MonthPlannerResultComposer(viewState: MonthPlannerViewState): BaseResultComposer<MonthPlannerViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: MonthPlannerViewState): MonthPlannerViewState {
        return when (result) {
            is PlannerUseCase.LoadMonthPlan.Success -> state.gotData(result.plan, result.plan.month)
            else -> super.updateState(result, state)
        }
    }
}
