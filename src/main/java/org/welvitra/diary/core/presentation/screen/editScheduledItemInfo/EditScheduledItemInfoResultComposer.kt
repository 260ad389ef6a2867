/*
 * Folds use case results into the screen's view state: a successful item-info load passes its data
 * and ui to the state's gotData, and every other result goes to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledItemInfo

import business.useCase.SchedulerUseCase

import component.architecture.UseCaseResult

import org.welvitra.diary.core.component.architecture.BaseResultComposer

class EditScheduledItemInfoResultComposer(viewState: EditScheduledItemInfoViewState) :
    BaseResultComposer<EditScheduledItemInfoViewState>(viewState) {

    override fun updateState(
        result: UseCaseResult,
        state: EditScheduledItemInfoViewState
    ): EditScheduledItemInfoViewState {
        return when (result) {
            is SchedulerUseCase.LoadScheduledItemInfo.Success -> {
                state.gotData(result.data, result.ui)
            }
            else -> super.updateState(result, state)
        }
    }
}
