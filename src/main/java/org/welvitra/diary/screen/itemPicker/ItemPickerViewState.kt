/*
 * Holds the item picker screen's state: lasting data (the data model, single mode, search key,
 * suggestions and chosen items) plus one-shot flags and list diffs that tell the view what to
 * render or trigger. Each mutator sets its fields and returns the same instance, so calls can be
 * chained. reset clears only the one-shot fields and leaves the lasting data intact, so calling it
 * after a render stops a flag or diff from being acted on twice.
 */
package org.welvitra.diary.screen.itemPicker

import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.data.sync.DataModel
import org.welvitra.diary.screen.action.ItemsUpdated
import org.welvitra.diary.screen.base.EntriesContainer

class ItemPickerViewState(
        var itemDataModel: DataModel,
        var singleMode: Boolean = false,
        var searchKey: CharSequence = "",
        var clearSearchField: Boolean = false,
        var suggestItems: List<EntriesContainer> = listOf(),
        var fireAdditem: Boolean = false,
        var itemToAdd: EntriesContainer? = null,
        var suggestItemsUpdated: ItemsUpdated? = null,
        var currentItemsUpdated: ItemsUpdated? = null,
        var currentItems: MutableList<EntriesContainer> = mutableListOf(),
        var renderCurrentItems: Boolean = false,
        var renderSuggestItems: Boolean = false,
        var suggestCreateAndAddItem: Boolean = false,
        var stopSuggestCreateAndAddItem: Boolean = false,
        var createAndAddItemSlowWay: Boolean = false

) : ViewState() {
    /**
     * Clears every one-shot flag, pending diff and itemToAdd. itemDataModel, singleMode,
     * searchKey, suggestItems and currentItems survive the reset.
     */
    override fun reset() {
        super.reset()
        itemToAdd = null
        renderSuggestItems = false
        renderCurrentItems = false
        suggestItemsUpdated = null
        currentItemsUpdated = null
        fireAdditem = false
        suggestCreateAndAddItem = false
        stopSuggestCreateAndAddItem = false
        createAndAddItemSlowWay = false
        clearSearchField = false
    }

    /**
     * Despite its name, this replaces suggestItems, not currentItems, and flags the suggestions
     * for rendering.
     */
    fun updateCurrentItem(items: List<EntriesContainer>): ItemPickerViewState {
        renderSuggestItems = true
        suggestItems = items
        return this
    }

    fun suggestCreateAndAddItem(): ItemPickerViewState {
        suggestCreateAndAddItem = true
        return this
    }

    fun stopSuggestCreateAndAddItem(): ItemPickerViewState {
        stopSuggestCreateAndAddItem = true
        return this
    }

    fun clearSearchField(): ItemPickerViewState {
        clearSearchField = true
        return this
    }

    /**
     * Membership goes through contains, so it depends on how EntriesContainer defines equals.
     */
    fun isCurrentItem(item: EntriesContainer): Boolean {
        return this.currentItems.contains(item)
    }

    /**
     * Stores the given list itself rather than a copy, so later itemAdded and itemRemoved calls
     * change the caller's list too.
     */
    fun setChosenItems(items: MutableList<EntriesContainer>): ItemPickerViewState {
        this.renderCurrentItems = true
        this.currentItems = items
        return this
    }

    /**
     * Only the suggestion diff is set here; currentItemsUpdated is left untouched.
     */
    fun itemsUpdated(update: ItemsUpdated): ItemPickerViewState {
        suggestItemsUpdated = update
        return this
    }

    fun updateSearchKey(searchKey: CharSequence): ItemPickerViewState {
        this.searchKey = searchKey
        return this
    }

    fun createNewItemTheSlowWay(): ItemPickerViewState {
        createAndAddItemSlowWay = true
        return this
    }

    /**
     * Appends at the end, so the insert index is the new last position: with two items already
     * chosen, the new one lands at index 2. Duplicates are not checked.
     */
    fun itemAdded(item: EntriesContainer): ItemPickerViewState {
        currentItems.add(item)
        currentItemsUpdated = ItemsUpdated.Insert(startIndex = currentItems.size - 1)
        return this
    }

    /**
     * Removes only the first matching entry. If the item is absent, neither the list nor
     * currentItemsUpdated changes. Example: removing the second of three items gives Removed(1).
     */
    fun itemRemoved(item: EntriesContainer): ItemPickerViewState {
        val index = currentItems.indexOf(item)
        if (index != -1) {
            currentItems.removeAt(index)
            currentItemsUpdated = ItemsUpdated.Removed(index)
        }
        return this
    }

    fun addItem(item: EntriesContainer): ItemPickerViewState {
        fireAdditem = true
        itemToAdd = item
        return this
    }
}
