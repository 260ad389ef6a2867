/*
 * Holds list state for containers of type T. gotItemsList swaps in a new list and raises
 * updateList, and dataUpdated records an ItemsUpdated change. Both setters return the same
 * instance for chaining.
 */
package org.welvitra.diary.screen.entriesContainerList.base

import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.screen.action.ItemsUpdated
import org.welvitra.diary.screen.base.EntriesContainer

/**
 * @param dataUpdated null if no data has been updated or deleted
 * */
open class BaseEntriesContainersViewState<T: EntriesContainer>(
        var itemsList: List<T> = mutableListOf(),
        var updateList: Boolean = false,
        var dataUpdated: ItemsUpdated? = null
): ViewState() {
    /**
     * Clears only the one-shot signals, so itemsList keeps the last loaded list after the flags
     * have been consumed.
     */
    override fun reset() {
        super.reset()
        updateList = false
        dataUpdated = null
    }

    fun gotItemsList(items: List<T>): BaseEntriesContainersViewState<T> {
        itemsList = items
        updateList = true
        return this
    }

    fun dataUpdated(update: ItemsUpdated): BaseEntriesContainersViewState<T> {
        dataUpdated = update
        return this
    }
}
