/*
 * Reduces use-case results into a new NotesListViewState. Filter results are stored, a delete
 * success hides progress, a query's Before result records its spec, and a query's Success stores
 * the notes and the hasMore flag. Any other result goes to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.notesList

import business.useCase.AidingUseCase
import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.NoteUseCase
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class NotesListResultComposer(viewState: NotesListViewState): BaseResultComposer<NotesListViewState>(viewState) {
    /**
     * The cast on the delete branch assumes hideProgress returns the same state type; if it
     * returned another type, the cast would throw ClassCastException.
     */
    override fun updateState(result: UseCaseResult, state: NotesListViewState): NotesListViewState {
        return when(result) {
            is AidingUseCase.GetNoteFilters.Success -> state.gotFilters(result.filters)
            is EntityUseCase.Delete.Success -> state.hideProgress() as NotesListViewState
            is NoteUseCase.QueryUINotes.Before -> state.updateQuerySpec(result.querySpec)
            is NoteUseCase.QueryUINotes.Success -> state.gotUINotes(result.result, result.hasMore)
            else -> super.updateState(result, state)
        }

    }
}
