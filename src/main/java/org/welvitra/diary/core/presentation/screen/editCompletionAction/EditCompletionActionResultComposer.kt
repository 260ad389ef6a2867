/*
 * Folds use-case results into new view state: a successful completion-action load passes its data
 * and ui to gotData, and every other result goes to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.editCompletionAction

import component.architecture.UseCaseResult
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class EditCompletionActionResultComposer(viewState: EditCompletionActionViewState) : BaseResultComposer<EditCompletionActionViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: EditCompletionActionViewState): EditCompletionActionViewState {
        return when (result) {
            is EntityUseCase.LoadCompletionAction.Success ->
                state.gotData(result.data, result.ui)
            else -> super.updateState(result, state)
        }
    }
}
