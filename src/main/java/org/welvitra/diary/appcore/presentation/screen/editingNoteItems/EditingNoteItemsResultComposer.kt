/*
 * Folds each result from the event composer's use cases into the next view state by calling the
 * matching state method.
 */
package org.welvitra.diary.appcore.presentation.screen.editingNoteItems

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.NoteItemUseCase

class EditingNoteItemsResultComposer(viewState: EditingNoteItemsViewState): BaseResultComposer<EditingNoteItemsViewState>(viewState) {

    /**
     * Results that are not matched here, including failures from the use cases, go to the base
     * composer's handling.
     */
    override fun updateState(result: Result, state: EditingNoteItemsViewState): EditingNoteItemsViewState {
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
