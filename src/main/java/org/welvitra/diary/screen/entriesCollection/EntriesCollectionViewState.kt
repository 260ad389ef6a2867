/*
 * Holds the mutable render state of the entries collection screen. Most mutators set a data field
 * together with a flag such as renderEntries or switchMode, then return the same instance. reset
 * clears those flags but leaves the data in place. editMode tracks edit versus view and is kept
 * apart from the fixed mode value.
 */
package org.welvitra.diary.screen.entriesCollection

import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.business.NewEntryInfo
import org.welvitra.diary.models.Entry
import org.welvitra.diary.screen.action.ItemsUpdated
import org.welvitra.diary.ui.component.ColorPalate

data class EntriesCollectionViewState (
        val mode: EntriesCollectionViewState.Mode,
        var switchMode: Boolean = false,
        var editMode: Boolean,
        var editingEntry: Entry? = null,
        var renderEntries: Boolean = false,
        var prepareForNewEntry: Boolean = false,
        var newEntryInfo: NewEntryInfo? = null,
        var startEntryId: String? = null,
        var startEntry: Entry? = null,
        var updateColorPalate: Boolean = false,
        var colorPalate: ColorPalate = ColorPalate.defaultEntry(),
        var itemsUpdated: Boolean = false,
        var itemsUpdatedData: ItemsUpdated? = null,
        var noMorePaging: Boolean = false

): ViewState() {
    /**
     * Set only by gotEntries; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var entries: List<Entry>

    /**
     * Clears just the five flags. Data such as entries, editingEntry, colorPalate and
     * itemsUpdatedData keeps its value, and noMorePaging is left untouched.
     */
    override fun reset() {
        super.reset()
        switchMode = false
        updateColorPalate = false
        prepareForNewEntry = false
        renderEntries = false
        itemsUpdated = false
    }

    fun gotEntries(entries: List<Entry>, startEntry: Entry): EntriesCollectionViewState {
        this.entries = entries
        renderEntries = true
        this.startEntry = startEntry
        return this
    }

    /**
     * Unlike the other mutators, this sets no flag alongside the entry.
     */
    fun gotEntryToEdit(entry: Entry): EntriesCollectionViewState {
        editingEntry = entry

        return this
    }

    fun itemsUpdated(itemsUpdated: ItemsUpdated): EntriesCollectionViewState {
        this.itemsUpdated = true
        itemsUpdatedData = itemsUpdated
        return this
    }

    fun prepareForNewEntry(info: NewEntryInfo): EntriesCollectionViewState {
        prepareForNewEntry = true
        newEntryInfo = info
        return this
    }

    fun switchToEditMode(editingEntry: Entry): EntriesCollectionViewState {
        switchMode = true
        editMode = true
        this.editingEntry = editingEntry
        return this
    }

    /**
     * Clears editingEntry, so view mode never keeps a stale entry from the last edit.
     */
    fun switchToViewMode(): EntriesCollectionViewState {
        switchMode = true
        editMode = false
        editingEntry = null
        return this
    }

    fun applyColorPalate(colorPalate: ColorPalate): EntriesCollectionViewState {
        updateColorPalate = true
        this.colorPalate = colorPalate
        return this
    }

    fun isEditMode(): Boolean {
        return editMode
    }

    /**
     * Derived from editMode alone, not from mode; nothing in this class keeps the two in step.
     */
    fun isViewMode() = !editMode

    sealed class Mode {
        object ViewEntries : Mode()
        data class EditEntry(val newForToWrite: Boolean): Mode()
        object NewEntry : Mode()

    }
}
