package org.welvitra.diary.appcore.presentation.screen.noteItems

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.Todo

class NoteItemsViewState(
        var editMode: Boolean,
        var noteId: String? = null,
        var withCheckboxes : Boolean = true,
        var switchMode: Boolean = false,
        var itemsUpdated: Boolean = false,
        var onDueItems: List<NoteItem> = emptyList(),
        var snoozedAndFinishedItems: List<NoteItem> = emptyList(),
        var todoFromNoteItemDone: Todo? = null
): ViewState() {

    override fun reset() {
        super.reset()
        itemsUpdated = false
        switchMode = false
        todoFromNoteItemDone = null
    }

    /**
     * noteId is updated every time, but renderContent runs only when the checkbox setting actually
     * changes.
     */
    fun setNoteInfo(note: Note) = this.also {
        noteId = note.id
        if (withCheckboxes != note.withCheckboxes) {
            withCheckboxes = note.withCheckboxes
            renderContent()
        }
    }

    /**
     * switchMode marks that the mode changed and stays true until the next reset.
     */
    fun switchToEditMode() = this.also { editMode = true
        switchMode = true }

    fun switchToViewMode() = this.also { editMode = false
        switchMode = true }

    fun gotNoteItems(onDueItems: List<NoteItem>, snoozedAndFinishedItems: List<NoteItem>) = this.also {
        this.onDueItems = onDueItems
        this.snoozedAndFinishedItems = snoozedAndFinishedItems
        this.itemsUpdated = true
    }

    /**
     * Compares with the last on-due item by equality. With an empty list this is null, so it is
     * false for any non-null item.
     */
    fun isLastItem(item: NoteItem) = onDueItems.lastOrNull() == item

    fun todoFromNoteItemSuccess(todo: Todo) = this.also {
        todoFromNoteItemDone = todo
    }
}
