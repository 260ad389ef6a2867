/*
 * Reduces use-case results into the next editing view state: each recognised result type is passed
 * to the matching state method, which returns the new state, and any other result falls through to
 * the base composer.
 */
package org.welvitra.diary.core.presentation.screen.editingNoteItems

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.NoteItemUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class EditingNoteItemsResultComposer(viewState: EditingNoteItemsViewState): BaseResultComposer<EditingNoteItemsViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: EditingNoteItemsViewState): EditingNoteItemsViewState {
        // Save.Error has no branch here, so it reaches the base composer's handling through the
        // else case.
        return when (result) {
            is ToSetNoteInfo -> state.noteReady(result.noteId)
            is ToUpdateOrder -> state.updateOrder(result.updateMap)
            is ToUpdateTitle -> state.updateTitle(result.editingId, result.newTitle)
            is NoteItemUseCase.OnDueNoteItems.Success -> state.noteItemsUpdated(result.noteItems)
            is ToRemoveNewItem -> state.removeNewItem(result.newItem)
            is EditingNoteItemsUseCase.Save.Success -> state.saved()
            else -> super.updateState(result, state)
        }
    }
}
