/*
 * Turns use-case results into new key planner item manager view states, handling the two load
 * results and passing every other result to BaseResultComposer.
 */
package org.welvitra.diary.core.presentation.screen.keyPlannerItemManager

import business.useCase.ScheduledItemUseCase

import component.architecture.UseCaseResult

import org.welvitra.diary.core.component.architecture.BaseResultComposer

class KeyPlannerItemManagerResultComposer(viewState: KeyPlannerItemManagerViewState) : BaseResultComposer<KeyPlannerItemManagerViewState>(viewState) {
    override fun updateState(
        result: UseCaseResult,
        state: KeyPlannerItemManagerViewState
    ): KeyPlannerItemManagerViewState {
        // Started only records the requested view, search text and limit; Success also stores the
        // loaded content, its UI view and whether more items remain.
        return if (result is ScheduledItemUseCase.LoadForKeyPlannerItemManagerView.Started) {
            state.loadingStarted(result.view, result.textSearch, result.limit)
        } else if (result is ScheduledItemUseCase.LoadForKeyPlannerItemManagerView.Success) {
            state.gotData(result.content, result.uiView, result.view, result.textSearch, result.limit, result.hasMore)
        } else super.updateState(result, state)
    }
}
