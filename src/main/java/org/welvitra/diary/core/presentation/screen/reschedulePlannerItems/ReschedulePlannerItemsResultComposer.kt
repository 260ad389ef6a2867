/*
 * Reduces use-case results into the screen's view state, passing any result it does not match to
 * the base composer.
 */
package org.welvitra.diary.core.presentation.screen.reschedulePlannerItems

import business.useCase.PlannerUseCase

import component.architecture.UseCaseResult

import org.welvitra.diary.core.component.architecture.BaseResultComposer

class ReschedulePlannerItemsResultComposer(viewState: ReschedulePlannerItemsViewState): BaseResultComposer<ReschedulePlannerItemsViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: ReschedulePlannerItemsViewState): ReschedulePlannerItemsViewState {
        return when(result) {
            is PlannerUseCase.LoadPastUnfinishedScheduledItems.Success -> {
                // The whole dateMap from the successful load goes to gotData, and the state it
                // returns replaces the current one.
                state.gotData(result.dateMap)
            }
            else -> super.updateState(result, state)
        }
    }
}
