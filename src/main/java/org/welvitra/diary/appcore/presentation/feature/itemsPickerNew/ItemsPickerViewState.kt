/*
 * Holds the items-picker screen state as a mutable object whose update methods return the same
 * instance, so calls can be chained. Search results fill suggestions, and the create-and-add
 * option turns on when a non-blank key finds nothing. Each change to current builds a diff from
 * the old list to the new one and raises updateCurrent, until reset clears both.
 */
package org.welvitra.diary.appcore.presentation.feature.itemsPickerNew

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.component.EntityDIffCallback
import org.welvitra.diary.core.entity.DetailItem

class ItemsPickerViewState(
        var searchKey: String = "",
        var suggestions: List<DetailItem> = listOf(),
        var current: List<DetailItem> = listOf(),
        var currentDiffResult: DiffUtil.DiffResult? = null,
        var updateCurrent: Boolean = false,
        var showCreateAndAdd: Boolean = false
) : ViewState() {

    /**
     * Clears the diff and flag for a single update on top of the base reset; each list mutator
     * below sets them again.
     */
    override fun reset() {
        super.reset()
        currentDiffResult = null
        updateCurrent = false
    }

    fun updateSuggestions(result: List<DetailItem>): ItemsPickerViewState {
        suggestions = result
        renderContent()
        // The check runs after suggestions is assigned, so it sees the new result: key "tea" with
        // no matches gives true, while key "  " gives false.
        showCreateAndAdd = searchKey.isNotBlank() && suggestions.isEmpty()
        return this
    }

    fun updateCurrent(currentItems: List<DetailItem>): ItemsPickerViewState {
        // The diff must be computed before current is replaced, because it compares the old list
        // against the incoming one.
        currentDiffResult = DiffUtil.calculateDiff(EntityDIffCallback(current, currentItems))
        current = currentItems
        updateCurrent = true
        return this
    }

    fun addToCurrentItems(item: DetailItem): ItemsPickerViewState {
        val list = current.toMutableList()
        list.add(item)
        currentDiffResult = DiffUtil.calculateDiff(EntityDIffCallback(current, list))
        current = list
        updateCurrent = true
        return this
    }

    fun removeFromCurrentItems(item: DetailItem): ItemsPickerViewState {
        val list = current.toMutableList()
        // remove drops only the first element equal to item; if none matches, the list is
        // unchanged and the diff is empty.
        list.remove(item)
        currentDiffResult = DiffUtil.calculateDiff(EntityDIffCallback(current, list))
        current = list
        updateCurrent = true
        return this
    }

    fun updateSearchKey(searchKey: String): ItemsPickerViewState {
        this.searchKey = searchKey
        return this
    }

    /**
     * Appends the created item but computes no diff and leaves updateCurrent untouched, calling
     * renderContent instead.
     */
    fun createNewAndAddSuccess(detailItem: DetailItem): ItemsPickerViewState {
        val list = current.toMutableList()
        list.add(detailItem)
        current = list
        showCreateAndAdd = false
        renderContent()
        return this
    }
}
