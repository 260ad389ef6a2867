/*
 * Folds use case results into this screen's view state and returns the state to keep.
 */
package org.welvitra.diary.core.presentation.screen.editUserAction

import component.architecture.UseCaseResult
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class EditUserActionResultComposer(viewState: EditUserActionViewState) : BaseResultComposer<EditUserActionViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: EditUserActionViewState): EditUserActionViewState {
        // A successful user action load hands its data and ui to gotData; every other result goes
        // to the base composer.
        return when (result) {
            is EntityUseCase.LoadUserAction.Success -> state.gotData(result.data, result.ui)
            else -> super.updateState(result, state)
        }
    }
}
