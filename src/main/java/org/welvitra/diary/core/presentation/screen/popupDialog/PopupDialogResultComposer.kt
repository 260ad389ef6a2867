/*
 * Maps inbox add-item results onto the popup's view state: it shows progress when the request
 * starts, then records completion and any error and hides progress. Other results go to the base
 * composer.
 */
package org.welvitra.diary.core.presentation.screen.popupDialog

import business.useCase.InboxUseCase
import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class PopupDialogResultComposer(viewState: PopupDialogViewState): BaseResultComposer<PopupDialogViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: PopupDialogViewState): PopupDialogViewState {
        return when (result) {
            is InboxUseCase.AddItemResult.Started -> {
                state.showProgress()
                state
            }
            is InboxUseCase.AddItemResult.Done -> {
                // addToInboxDone mutates and returns the same instance, so newState and state are
                // one object and hideProgress acts on it.
                val newState = state.addToInboxDone(result.item, result.errorMessage)
                newState.hideProgress()
                newState
            }
            else -> super.updateState(result, state)
        }
    }
}
