package org.welvitra.diary.feature.notesList

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.NoteUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase

class NotesListResultComposer(
        viewState: NotesListViewState
) : BaseResultComposer<NotesListViewState>(viewState) {

    /**
     * Only these four results are handled here; every other result falls through to the base
     * composer.
     */
    override fun updateState(result: Result, state: NotesListViewState): NotesListViewState {
        return when (result) {
            is NoteUseCase.Delete.Success -> state.hideProgress() as NotesListViewState
            is TodoUseCase.NewForNoteItem.Success -> state.newTodoSuccess(result.todo)
            is NoteUseCase.QueryUINotes.Before -> state.updateQuerySpec(result.querySpec)
            is NoteUseCase.QueryUINotes.Success -> state.gotUINotes(result.result, result.diff)
            else -> super.updateState(result, state)
        }
    }

}
