package org.welvitra.diary.appcore.presentation.feature.notesList

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.NoteUseCase
import org.welvitra.diary.appcore.business.useCase.ReminderUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase

class NotesListResultComposer(viewState: NotesListViewState)
    : BaseResultComposer<NotesListViewState>(viewState) {

    /**
     * A query first reports Before, which records its querySpec, and then Success with the notes.
     * The cast after hideProgress throws ClassCastException unless it returns a
     * NotesListViewState.
     */
    override fun updateState(result: Result, state: NotesListViewState): NotesListViewState {
        return when (result) {
            is NoteUseCase.Delete.Success -> state.hideProgress() as NotesListViewState
            is TodoUseCase.NewForNoteItem.Success -> state.newTodoSuccess(result.todo)
            is NoteUseCase.QueryUINotes.Before -> state.updateQuerySpec(result.querySpec)
            is NoteUseCase.QueryUINotes.Success -> state.gotUINotes(result.result)
            is ReminderUseCase.ForEntity.Success -> state.setReminderSuccess(result.periodFromNow)
            else -> super.updateState(result, state)
        }
    }

}
