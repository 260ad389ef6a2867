package org.welvitra.diary.core.presentation.screen.backlog

import business.useCase.PlannerUseCase
import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer

/**
 * Folds backlog use-case results into a new view state, leaving unrecognized results to the base
 * composer.
 */
class BacklogResultComposer(
    viewState: BacklogViewState
): BaseResultComposer<BacklogViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: BacklogViewState): BacklogViewState {
        return when (result) {
            is PlannerUseCase.LoadBacklog.Started -> {
                // Started carries the running query's type and filter, so the state records them
                // before any data arrives.
                state.started(result.type, result.filter)
            }
            is PlannerUseCase.LoadBacklog.Success -> {
                // Success supplies the grouped items together with the type they were grouped by.
                state.gotData(result.groups, result.type)
            }
            else -> super.updateState(result, state)
        }
    }
}
