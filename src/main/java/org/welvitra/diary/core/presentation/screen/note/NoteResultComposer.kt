/*
 * Reduces use case results into a new NoteViewState. The two mode-switch results are handled here,
 * and every other result goes to the edit-entity base composer.
 */
package org.welvitra.diary.core.presentation.screen.note

import component.architecture.UseCaseResult
import component.architecture.editEntity.EditEntityResultComposer

import entity.Note

class NoteResultComposer(viewState: NoteViewState) :
    EditEntityResultComposer<Note, NoteViewState>(
        viewState = viewState) {

    override fun updateState(result: UseCaseResult, state: NoteViewState): NoteViewState {
        return when (result) {
            ToEditMode -> state.switchToEdit()
            ToViewMode -> state.switchToView()
            else -> super.updateState(result, state)
        }
    }
}
