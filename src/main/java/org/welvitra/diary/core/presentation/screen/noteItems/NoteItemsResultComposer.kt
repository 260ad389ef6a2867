/*
 * Turns use case results into new note items view states, handling the note query result here and
 * passing all others to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.noteItems

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.EmbeddingUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class NoteItemsResultComposer(
    viewState: NoteItemsViewState
) : BaseResultComposer<NoteItemsViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: NoteItemsViewState): NoteItemsViewState {
        // A successful query yields a state built from its due, snoozed and finished groups plus
        // the note.
        return when (result) {
            is EmbeddingUseCase.QueryForNote.Success -> state.gotNoteItems(result.onDue, result.snoozed, result.finished, result.note)
            else -> super.updateState(result, state)
        }
    }
}
