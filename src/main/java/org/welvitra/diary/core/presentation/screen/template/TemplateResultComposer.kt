/*
 * Maps each use-case result onto the template screen's view state: loaded, updated and saved data
 * go through gotData, edit-mode requests toggle the mode, missing or deleted entities finish the
 * view, and any other result falls through to BaseResultComposer.
 */
package org.welvitra.diary.core.presentation.screen.template

import component.architecture.DeleteEntitySuccess
import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.TemplateUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class TemplateResultComposer(
    viewState: TemplateViewState
) : BaseResultComposer<TemplateViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: TemplateViewState): TemplateViewState {
        return when (result) {
            is UpdateData -> {
                state.gotData(result.ui, result.data)
            }
            is TemplateUseCase.Load.Success -> {
                // Loaded data is applied only when not editing; either way the incoming state
                // object is returned, not the result of gotData.
                if (!state.onEditing) state.gotData(result.ui, result.data)
                state
            }
            is TemplateUseCase.Load.NotFound -> {
                state.finishView()
                state
            }
            is TemplateUseCase.Save.Success -> {
                // A save applies the data, then leaves edit mode on the state that gotData
                // returned.
                state.gotData(result.ui, result.data).switchToViewMode()
            }
            is ToSwitchToEditMode -> {
                state.switchToEditMode()
            }
            is DeleteEntitySuccess -> {
                state.finishView()
                state
            }
            else -> {
                super.updateState(result, state)
            }
        }
    }
}
