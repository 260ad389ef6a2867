/*
 * Tracks a note's stored items and an editable list whose entries are either existing items with
 * pending title and order edits or unsaved new items. Mutators edit entries in place and return
 * the same instance. updateOrder and noteItemsUpdated re-sort the list highest order first,
 * several mutators append a blank tail entry, and most then call renderContent.
 */
package org.welvitra.diary.core.presentation.screen.editingNoteItems

import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.core.currentTime
import org.welvitra.diary.core.component.architecture.ViewState

class EditingNoteItemsViewState(
        var noteId: String?,
        var currentNoteItems: List<NoteItem> = listOf(),
        var editingItems: List<EditingItem> = listOf()
): ViewState() {

    /**
     * Every lookup matches on id. An existing entry reuses its note item's id, and a new entry
     * builds its id from its creation time.
     */
    sealed class EditingItem(open var newOrder: Double, val id: String, open var newTitle: String) {
        abstract val hasChanged: Boolean
        data class Existing(val noteItem: NoteItem, override var newTitle: String, override var newOrder: Double):
                EditingItem(newOrder, noteItem.id, newTitle) {

            /**
             * True once the pending title or order differs from the stored note item.
             */
            override val hasChanged: Boolean
                get() = noteItem.order != newOrder || noteItem.title != newTitle

        }

        data class New(override var newTitle: String, val timeCreated: Long, override var newOrder: Double): EditingItem(newOrder, "Editing item $timeCreated", newTitle) {
            override val hasChanged: Boolean = true
        }
    }

    private fun getEditingItem(editingId: String): EditingItem {
        // Throws NoSuchElementException when no entry has this id, so callers must pass an id that
        // is in the list.
        return editingItems.first { it.id == editingId }
    }
    fun updateTitle(editingId: String, newTitle: String): EditingNoteItemsViewState {
        getEditingItem(editingId).newTitle = newTitle
        editingItems = addNewEmptyItemIfNeeded(editingItems)
        renderContent()
        return this
    }

    private fun addNewEmptyItemIfNeeded(items: List<EditingItem>): List<EditingItem> {
        return if (shouldAddNewEmptyItem(items)) {
            items + newEditingItem(items)
        } else {
            items
        }
    }

    fun updateOrder(updateMap: Map<String, Double>): EditingNoteItemsViewState {
        updateMap.forEach { (id, order) ->
            getEditingItem(id).newOrder = order
        }
        // All new orders are applied before the re-sort, so the tail holds the lowest order before
        // any blank entry is appended.
        editingItems = addNewEmptyItemIfNeeded(editingItems.sortedByDescending { it.newOrder })
        renderContent()
        return this
    }

    override fun reset() {
        super.reset()
    }

    private fun newEditingItem(items: List<EditingItem>): EditingItem.New {
        // Halving the tail's order keeps the new entry below it in a descending list. A tail of
        // 500.0 gives 250.0, and an empty list gives 1,000,000.0.
        return EditingItem.New("", currentTime(), (items.lastOrNull()?.newOrder ?: 2_000_000.0).div(2))
    }

    // A blank item is kept at the end for typing, as long as the list has fewer than 200 items.
    private fun shouldAddNewEmptyItem(items: List<EditingItem>): Boolean {
        if (items.isEmpty()) return true
        val lastEditingItem = items.lastOrNull() ?: return false
        val lastItemNewTitle = lastEditingItem.newTitle
        return lastItemNewTitle.isNotEmpty() && items.size < 200
    }

    fun removeNewItem(item: EditingItem.New): EditingNoteItemsViewState {
        val list = editingItems.toMutableList()
        // Removes the first entry equal by its data class fields (title, creation time and order),
        // not by reference.
        list.remove(item)
        editingItems = list
        renderContent()
        return this
    }

    fun noteItemsUpdated(noteItems: List<NoteItem>): EditingNoteItemsViewState {
        currentNoteItems = noteItems
        val existingItems = currentNoteItems.map { item ->
            val editingItem = editingItems.find { it.id == item.id }
            // Pending edits survive a refresh by matching id. Existing entries whose note item is
            // gone are dropped, while new entries are carried over.
            EditingItem.Existing(item, editingItem?.newTitle ?: item.title, editingItem?.newOrder ?: item.order)
        }
        val newEditingItems = editingItems.filter { it is EditingItem.New }
        editingItems = addNewEmptyItemIfNeeded((existingItems + newEditingItems).sortedByDescending { it.newOrder })
        renderContent()
        return this
    }

    fun saved(): EditingNoteItemsViewState {
        // Drops every new entry, the blank one included, and neither re-renders nor adds a blank
        // entry back.
        editingItems = editingItems.filter { it is EditingItem.Existing }
        return this
    }

    fun noteReady(noteId: String): EditingNoteItemsViewState {
        this.noteId = noteId
        return this
    }

    fun updateEditing(updateItems: List<EditingItem>): EditingNoteItemsViewState {
        updateItems.forEach { item ->
            editingItems.find { it.id == item.id }?.apply {
                newOrder = item.newOrder
                newTitle = item.newTitle
            }
        }
        renderContent()
        return this
    }
}
