/*
 * Folds use-case results into a new view state: a successful entity load replaces the block info,
 * and every other result is handed to the base composer unchanged.
 */
package org.welvitra.diary.core.presentation.screen.dayBlockSetup

import component.architecture.UseCaseResult

import entity.support.ui.UIDayBlockInfo

import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class DayBlockSetupResultComposer(viewState: DayBlockSetupViewState): BaseResultComposer<DayBlockSetupViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: DayBlockSetupViewState): DayBlockSetupViewState {
        return when (result) {
            is EntityUseCase.Load.Success -> {
                // The cast throws ClassCastException if the loaded UI object is not a
                // UIDayBlockInfo.
                state.gotBlockInfo(result.ui as UIDayBlockInfo)
            }
            else -> super.updateState(result, state)
        }
    }
}
