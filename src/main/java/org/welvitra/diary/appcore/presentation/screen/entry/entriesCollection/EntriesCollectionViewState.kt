/*
 * Holds the entries screen state that the result composer changes: the loaded entries, the entry
 * being edited, the current query and diff, and one-shot flags that tell the view what to do next.
 * Every mutator changes this instance and returns it. reset clears the one-shot flags, so each is
 * acted on once.
 */
package org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.entity.Entry

data class EntriesCollectionViewState(
        val mode: Mode,
        val newItemInfo: NewItemInfo?,
        var querySpec: QuerySpec? = null,
        var editingEntry: Entry? = null,
        var renderEntries: Boolean = false,
        var prepareForNewEntry: Boolean = false,
        var startEntryId: String? = null,
        var startEntry: Entry? = null,
        var noMorePaging: Boolean = false,
        var entriesUpdated: Boolean = false,
        var diffResult: DiffUtil.DiffResult? = null
) : ViewState() {

    /**
     * Becomes true only through gotEntries; updated leaves it unchanged.
     */
    var initialized: Boolean = false

    /**
     * Read it only after gotEntries or updated has run; before that, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var entries: List<Entry>

    /**
     * Clears renderEntries, prepareForNewEntry and entriesUpdated, but keeps data such as entries,
     * editingEntry and querySpec.
     */
    override fun reset() {
        super.reset()
        prepareForNewEntry = false
        renderEntries = false
        entriesUpdated = false
    }

    fun gotEntries(entries: List<Entry>, startEntry: Entry): EntriesCollectionViewState {
        this.entries = entries
        this.initialized = true
        this.renderEntries = true
        this.startEntry = startEntry
        return this
    }

    fun gotEntryToEdit(entry: Entry): EntriesCollectionViewState {
        this.editingEntry = entry
        return this
    }

    fun updated(entries: List<Entry>, diffResult: DiffUtil.DiffResult, querySpec: QuerySpec): EntriesCollectionViewState {
        this.entries = entries
        this.diffResult = diffResult
        this.querySpec = querySpec
        entriesUpdated = true
        return this
    }

    fun prepareForNewEntry(info: NewItemInfo): EntriesCollectionViewState {
        prepareForNewEntry = true
        return this
    }

    fun switchToEditMode(editingEntry: Entry): EntriesCollectionViewState {
        this.editingEntry = editingEntry
        return this
    }

    fun switchToViewMode(): EntriesCollectionViewState {
        // Clearing editingEntry is the whole switch, because mode is a val and keeps the value it
        // was built with.
        this.editingEntry = null
        return this
    }


    sealed class Mode {
        object NewEntry : Mode()
        object ViewEntries : Mode()
        data class EditEntry(val newForToWrite: Boolean) : Mode()
    }
}
