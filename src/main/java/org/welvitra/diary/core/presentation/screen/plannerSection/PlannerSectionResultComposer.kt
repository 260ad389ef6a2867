/*
 * Folds use-case results into the planner section's view state. A successful planner-section load
 * copies its seven lists into the state, and every other result falls through to the base
 * composer's handling.
 */
package org.welvitra.diary.core.presentation.screen.plannerSection

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class PlannerSectionResultComposer(viewState: PlannerSectionViewState): BaseResultComposer<PlannerSectionViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: PlannerSectionViewState): PlannerSectionViewState {
        return when (result) {
            is OrganizerUseCase.GetPlannerSection.Success -> {
                // Arguments are matched by position, so the result's activeTasks goes into the
                // state's inProgressTasks.
                state.gotData(result.plannerItems, result.activeTasks, result.todoTasks, result.pendingTasks, result.ideaTasks, result.activeGoals, result.inactiveGoals)
            }
            else -> super.updateState(result, state)
        }
    }
}
