/*
 * Holds the note-items screen state: the on-due and finished lists with their diffs, plus a
 * separate editing copy. Loaded items arrive through gotNoteItems, and the first load seeds the
 * editing list; edit actions then change only editingItems and editingDiff. Each mutator sets
 * fields, raises an updated or switch flag, and returns this for chaining, while reset clears
 * those one-shot flags and diffs but keeps the lists, mode and noteId.
 */
package org.welvitra.diary.appcore.presentation.screen.note.noteItems

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.extensionFunction.calculateDiff

class NoteItemsViewState(
        var editMode: Boolean,
        var noteId: String? = null,
        var switchMode: Boolean = false,

        var itemsUpdated : Boolean = false,
        var editingItemsUpdated : Boolean = false,
        var editingItems: List<NoteItem> = emptyList(),
        var editingDiff: DiffUtil.DiffResult? = null,

        var onDueItems: List<NoteItem> = emptyList(),
        var onDueDiff: DiffUtil.DiffResult? = null,

        var finishedItems: List<NoteItem> = emptyList(),
        var finishedDiff: DiffUtil.DiffResult? = null,

        var todoFromNoteItemDone: Todo? = null
) : ViewState() {
    /**
     * Clears one-shot signals after they are consumed; the lists, editMode and noteId survive, so
     * the next render still sees current data.
     */
    override fun reset() {
        super.reset()
        itemsUpdated = false
        onDueDiff = null
        finishedDiff = null
        editingDiff = null
        switchMode = false
        editingItemsUpdated = false
        todoFromNoteItemDone = null
    }

    /**
     * Compares by equality against the editing list in edit mode, else the on-due list, so an
     * empty list gives false.
     */
    fun isLastItem(item: NoteItem): Boolean {
        return (if (editMode) editingItems else onDueItems).lastOrNull() == item
    }



    fun switchToEditMode(): NoteItemsViewState {
        editMode = true
        switchMode = true
        copyOnDueToEditing()
        return this
    }

    /**
     * Each item is stored as its copy(), so title edits made through updateEditingTitle land on
     * the editing objects rather than on those in onDueItems.
     */
    private fun copyOnDueToEditing() {
        editingItems = onDueItems.map { it.copy() }
        editingItemsUpdated = true

    }

    fun switchToViewMode(): NoteItemsViewState {
        editMode = false
        switchMode = true
        return this
    }

    fun gotNoteItems(onDueItems: List<NoteItem>, onDueDiff: DiffUtil.DiffResult, finishedItems: List<NoteItem>, finishedDiff: DiffUtil.DiffResult?): NoteItemsViewState {
        this.onDueItems = onDueItems
        this.onDueDiff = onDueDiff
        this.finishedItems = finishedItems
        this.finishedDiff = finishedDiff
        itemsUpdated = true
        // Only the first load seeds editingItems; later loads leave edits in progress untouched.
        if (initialItemsPending) {
            copyOnDueToEditing()
            initialItemsPending = false
        }
        return this
    }


   /**
    * True until the first gotNoteItems call.
    */
   private var initialItemsPending = true

    fun setNoteInfo(note: Note): NoteItemsViewState {
        noteId = note.id
        return this
    }

    /**
     * Mutates the matching item in place without computing a diff or setting a flag; an unknown id
     * does nothing.
     */
    fun updateEditingTitle(id: String, title: String): NoteItemsViewState {
        editingItems.firstOrNull { it.id == id }?.title = title
        return this
    }

    fun addNewSuccess(result: List<NoteItem>, diff: DiffUtil.DiffResult): NoteItemsViewState {
        editingItems = result
        editingDiff = diff
        editingItemsUpdated = true
        return this
    }

    fun editingItemsChanged(result: List<NoteItem>, diff: DiffUtil.DiffResult): NoteItemsViewState {
        editingItems = result
        editingDiff = diff
        editingItemsUpdated = true
        return this
    }

    fun deleted(noteItem: NoteItem): NoteItemsViewState {
        val newList = editingItems.toMutableList()
        newList.remove(noteItem)
        // Computed before editingItems is replaced, since it needs the old list; if the item was
        // absent, both lists are the same.
        editingDiff = newList.calculateDiff(editingItems)
        editingItems = newList
        editingItemsUpdated = true
        return this
    }

    fun todoFromNoteItemSuccess(todo: Todo): NoteItemsViewState {
        todoFromNoteItemDone = todo
        return this
    }


}
