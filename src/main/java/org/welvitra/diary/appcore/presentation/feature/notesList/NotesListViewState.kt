/*
 * Holds the notes-list screen state: the current query, the loaded notes and one-shot results.
 * Each of these is set by a method that changes this same instance and returns it for chaining.
 * reset clears only the one-shot fields, so the notes list and the query survive it.
 */
package org.welvitra.diary.appcore.presentation.feature.notesList

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.UINote
import org.welvitra.diary.core.data.repository.QuerySpec
import org.joda.time.Period

class NotesListViewState(
        querySpec: QuerySpec,
        var newTodoSuccess: Todo? = null,
        var uiNotes: List<UINote> = emptyList(),
        var uiNotesUpdated: Boolean = false,
        var notifySetReminderSuccess: Period? = null
) : ViewState() {
    var querySpec: QuerySpec

    init {
        this.querySpec = querySpec
    }

    /**
     * Computed on every read from querySpec.itemsOf, so it follows any replacement made by
     * updateQuerySpec.
     */
    val container: Item<*>?
        get() {
            return querySpec.itemsOf
        }

    fun gotUINotes(uiNotes: List<UINote>): NotesListViewState {
        this.uiNotes = uiNotes
        // Marks the list as freshly delivered until the next reset, which clears the flag but
        // keeps uiNotes.
        uiNotesUpdated = true
        return this
    }

    fun newTodoSuccess(todo: Todo): NotesListViewState {
        newTodoSuccess = todo
        return this
    }

    override fun reset() {
        super.reset()
        newTodoSuccess = null
        uiNotesUpdated = false
        notifySetReminderSuccess = null
    }

    fun setReminderSuccess(periodFromNow: Period): NotesListViewState {
        notifySetReminderSuccess = periodFromNow
        return this
    }

    fun updateQuerySpec(querySpec: QuerySpec): NotesListViewState {
        this.querySpec = querySpec
        return this
    }
}
