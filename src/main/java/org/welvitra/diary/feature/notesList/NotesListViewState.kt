package org.welvitra.diary.feature.notesList

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.support.note.UINote

class NotesListViewState(
        var querySpec: QuerySpec,
        var newTodoSuccess: Todo? = null,
        var uiNotes: List<UINote> = emptyList(),
        var diff: DiffUtil.DiffResult? = null,
        var uiNotesUpdated: Boolean = false
) : ViewState() {

    override fun reset() {
        super.reset()
        newTodoSuccess = null
        diff = null
        uiNotesUpdated = false
    }

    /**
     * This sets the flag that render checks before it reloads the adapter.
     */
    fun gotUINotes(uiNotes: List<UINote>, diff: DiffUtil.DiffResult?): NotesListViewState {
        this.uiNotes = uiNotes
        this.diff = diff
        uiNotesUpdated = true
        return this
    }

    fun newTodoSuccess(todo: Todo): NotesListViewState {
        newTodoSuccess = todo
        return this
    }

    fun updateQuerySpec(querySpec: QuerySpec): NotesListViewState {
        this.querySpec = querySpec
        return this
    }

}
