/*
 * Applies use case results to the Planning view state.
 */
package org.welvitra.diary.core.presentation.screen.planning

import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class PlanningResultComposer(viewState: PlanningViewState) :
    BaseResultComposer<PlanningViewState>(viewState) {

    override fun updateState(
        result: UseCaseResult,
        state: PlanningViewState
    ): PlanningViewState {
        // Adds nothing for Planning; the new state is whatever the base class returns.
        return super.updateState(result, state)
    }
}
