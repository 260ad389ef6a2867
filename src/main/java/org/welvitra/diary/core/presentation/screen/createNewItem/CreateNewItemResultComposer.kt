/*
 * Turns use-case results into updated create-new-item view state. Four success types each map to
 * one state update, and any other result goes to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.createNewItem

import business.useCase.NLPUseCase
import component.architecture.UseCaseResult
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class CreateNewItemResultComposer(viewState: CreateNewItemViewState): BaseResultComposer<CreateNewItemViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: CreateNewItemViewState): CreateNewItemViewState {
        return if (result is EntityUseCase.LoadDefaultValuesNewPlannerItem.Success) {
            state.gotDefaultValues(result.defaultTimeOfDay)
        } else if (result is NLPUseCase.LoadNLPParser.Success) {
            state.gotParser(result.parser)
        } else if (result is NLPUseCase.ParsePlannerInputLine.Success) {
            state.updatePlannerInputLine(result.line)
        } else if (result is NLPUseCase.ApplyRepeat.Success) {
            state.updatePlannerInputLine(result.line)
        } else super.updateState(result, state)
    }

}
