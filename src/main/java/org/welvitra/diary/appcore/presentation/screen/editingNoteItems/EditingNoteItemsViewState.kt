/*
 * Holds the editing state for a note's items: the stored NoteItems and a matching list of
 * EditingItems that carry pending title and order changes. noteItemsUpdated rebuilds the entries
 * from fresh note items. updateTitle, updateOrder and updateEditing change entries in place by id.
 * Most updates re-sort by descending order, keep one blank trailing New entry and call
 * renderContent; noteReady and saved skip rendering. Every mutator returns this same instance.
 */
package org.welvitra.diary.appcore.presentation.screen.editingNoteItems

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.core.currentTime

class EditingNoteItemsViewState(
        var noteId: String?,
        var currentNoteItems: List<NoteItem> = emptyList(),
        var editingItems: List<EditingItem> = emptyList()

) : ViewState() {

    /**
     * Entries are matched by id: Existing entries reuse the note item's id, and New ones build
     * theirs from their creation time.
     */
    sealed class EditingItem private constructor(
            open var newOrder: Double,
            val id: String,
            open var newTitle: String

    ) {
        data class New(
                override var newTitle: String,
                val timeCreated: Long,
                override var newOrder: Double

        ) : EditingItem(newOrder, "Editing item $timeCreated", newTitle) {
            override val hasChanged: Boolean = true
        }

        data class Existing(
                val noteItem: NoteItem,
                override var newTitle: String,
                override var newOrder: Double

        ) : EditingItem(newOrder, noteItem.id, newTitle) {
            /**
             * Compares the pending edits with the stored note item, so setting both fields back to
             * their stored values makes the entry unchanged again.
             */
            override val hasChanged: Boolean
                get() = newOrder != noteItem.order || newTitle != noteItem.title
        }

        abstract val hasChanged: Boolean
    }

    // A blank trailing item is added while the last item has a title and the list holds fewer than 200 items
    private fun shouldAddNewEmptyItem(items: List<EditingItem>): Boolean {
        // An empty list still gets a blank entry, so the editor always has at least one row to
        // type into.
        if (items.isEmpty()) return true
        val lastItem = items.lastOrNull() ?: return false
        return lastItem.newTitle.isNotEmpty() && items.size < 200
    }

    private fun addNewEmptyItemIfNeeded(items: List<EditingItem>): List<EditingItem> {
        return if (shouldAddNewEmptyItem(items)) items + newEditingItem(items)
        else items
    }

    private fun getEditingItem(editingId: String): EditingItem {
        // Throws NoSuchElementException when no entry has this id, while updateEditing skips
        // unknown ids.
        return editingItems.first { it.id == editingId }
    }

    private fun newEditingItem(items: List<EditingItem>): EditingItem.New {
        // Halving the last order places the blank entry after it in the descending sort: a last
        // order of 10.0 gives 5.0, and an empty list gives 1E6.
        val position = items.lastOrNull()?.newOrder ?: 2E6
        return EditingItem.New("", currentTime(), position / 2)
    }

    fun updateTitle(editingId: String, newTitle: String): EditingNoteItemsViewState {
        getEditingItem(editingId).newTitle = newTitle
        editingItems = addNewEmptyItemIfNeeded(editingItems)
        renderContent()
        return this
    }

    fun updateOrder(updateMap: Map<String, Double>): EditingNoteItemsViewState {
        updateMap.forEach { (id, position) ->
            getEditingItem(id).newOrder = position
        }
        // The list is sorted before the blank-entry check, so the check looks at the entry that
        // comes last by order.
        editingItems = addNewEmptyItemIfNeeded(editingItems.sortedByDescending { it.newOrder })
        renderContent()
        return this
    }

    fun removeNewItem(item: EditingItem.New): EditingNoteItemsViewState {
        editingItems = editingItems.toMutableList().apply {
            remove(item)
        }
        renderContent()
        return this
    }

    fun noteItemsUpdated(noteItems: List<NoteItem>): EditingNoteItemsViewState {
        currentNoteItems = noteItems
        // Keeps a title or order already edited for the same id. Entries whose note item has
        // disappeared are dropped, and New entries are appended after the rebuilt ones.
        editingItems = currentNoteItems.map { noteItem ->
            val item = editingItems.firstOrNull { noteItem.id == it.id }
            EditingItem.Existing(noteItem, newTitle = item?.newTitle ?: noteItem.title, newOrder = item?.newOrder ?: noteItem.order)
        } + editingItems.filterIsInstance<EditingItem.New>()
        editingItems = addNewEmptyItemIfNeeded(editingItems.sortedByDescending { it.newOrder })
        renderContent()
        return this
    }

    fun noteReady(noteId: String): EditingNoteItemsViewState{
        this.noteId = noteId
        return this
    }

    fun saved(): EditingNoteItemsViewState{
        // Drops every New entry, including the blank one, and neither re-adds a blank entry nor
        // renders.
        editingItems = editingItems.filterIsInstance<EditingItem.Existing>()
        return this
    }

    fun updateEditing(updateItems: List<EditingItem>): EditingNoteItemsViewState{
        updateItems.forEach { updateItem ->
            editingItems.firstOrNull { it.id == updateItem.id }?.let { editingItem ->
                editingItem.newOrder = updateItem.newOrder
                editingItem.newTitle = updateItem.newTitle
            }
        }
        renderContent()
        return this
    }

    override fun reset() {
        super.reset()
    }

}
