/*
 * Reduces progress-specific results into a new view state, on top of the base result composer.
 * Each recognised result calls the matching ProgressViewState method. Any other result is passed
 * to the base implementation.
 */
package org.welvitra.diary.screen.entriesContainer.progress

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerResultComposer
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerViewState

import timber.log.Timber

class ProgressContentResultComposer(viewState: ProgressViewState) : BaseEntriesContainerResultComposer(viewState) {

    override fun handleDescendantCaseAndThrowUnhandledError(state: ViewState, result: Result): BaseEntriesContainerViewState {
        // Casting once smart-casts state to ProgressViewState for the branches below. A state of
        // any other type throws ClassCastException here.
        state as ProgressViewState
        return when (result) {
            is ToUpdateDescriptionField -> (state as ProgressViewState).updateDescriptionTextField(result.description)
            is AddItemSuccess -> state.addItemSuccess(result.clazz as Class<out BaseModel>, result.itemId)
            is AddItemFail -> {
                // Add failures are logged with their error before the state update. Remove
                // failures are not logged.
                Timber.e("addItemFail: error: ${result.error}")
                state.addItemFail(result.clazz as Class<out BaseModel>, result.itemId)
            }
            is RemoveItemSuccess -> state.removeItemSuccess(result.clazz as Class<out BaseModel>, result.itemId)
            is RemoveItemFail -> state.removeItemFail(result.clazz as Class<out BaseModel>, result.itemId)
            is SetDescriptionSuccess -> (state as ProgressViewState).setDescriptionOk()
            else -> super.handleDescendantCaseAndThrowUnhandledError(state, result)
        }
    }
}
