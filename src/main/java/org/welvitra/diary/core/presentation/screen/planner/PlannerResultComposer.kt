/*
 * Applies use-case results to PlannerViewState; the override only calls the base implementation
 * and adds no Planner-specific handling.
 */
package org.welvitra.diary.core.presentation.screen.planner

import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class PlannerResultComposer(viewState: PlannerViewState) : BaseResultComposer<PlannerViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: PlannerViewState): PlannerViewState {
        return super.updateState(result, state)
    }
}
