/*
 * Holds the picker's screen state and changes it in place, with each update returning the same
 * instance to the result composer. Changes to the current list store a DiffUtil result and raise
 * updateCurrent so the view can apply the change step by step. reset clears both afterwards.
 */
package org.welvitra.diary.appcore.presentation.feature.itemsPicker

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.component.EntityDIffCallback
import org.welvitra.diary.core.entity.DetailItem

class ItemsPickerViewState (
        var searchKey: String = "",
        var suggestions: List<DetailItem> = emptyList(),
        var current: List<DetailItem> = emptyList(),
        var currentDiffResult: DiffUtil.DiffResult? = null,
        var updateCurrent: Boolean = false,
        var showCreateAndAdd : Boolean = false

) : ViewState() {


    fun addToCurrentItems(item: DetailItem): ItemsPickerViewState {
        val newCurrent = current.toMutableList()
        newCurrent.add(item)
        // The diff is computed against the old list before current is replaced. Swapping the order
        // would compare the new list with itself.
        currentDiffResult = DiffUtil.calculateDiff(EntityDIffCallback(current, newCurrent))
        current = newCurrent
        updateCurrent = true
        // Clearing the search key means a later suggestions update hides create-and-add, since
        // that option needs a non-blank key.
        searchKey = ""
        return this
    }

    fun removeFromCurrentItems(item: DetailItem): ItemsPickerViewState {
        val newCurrent = current.toMutableList()
        newCurrent.remove(item)
        currentDiffResult = DiffUtil.calculateDiff(EntityDIffCallback(current, newCurrent))
        current = newCurrent
        updateCurrent = true
        return this
    }

    override fun reset() {
        super.reset()
        currentDiffResult = null
        updateCurrent = false
    }

    fun updateCurrent(currentItems: List<DetailItem>): ItemsPickerViewState {
        val diffResult = DiffUtil.calculateDiff(EntityDIffCallback(current, currentItems))
        current = currentItems
        currentDiffResult = diffResult
        updateCurrent = true
        return this
    }

    fun updateSearchKey(searchKey: String): ItemsPickerViewState {
        this.searchKey = searchKey
        return this
    }

    fun updateSuggestions(result: List<DetailItem>): ItemsPickerViewState {
        suggestions = result
        renderContent()
        // Example: the key "tea" with no suggestions shows create-and-add, while a blank key or
        // any suggestion hides it.
        showCreateAndAdd = searchKey.isNotBlank() && suggestions.isEmpty()
        return this
    }

    /**
     * Unlike the other list changes, this sets no diff result and no updateCurrent flag.
     */
    fun createNewAndAddSuccess(detailItem: DetailItem): ItemsPickerViewState {
        val newCurrent = current.toMutableList()
        newCurrent.add(detailItem)
        current = newCurrent
        showCreateAndAdd = false
        renderContent()
        return this
    }


}
