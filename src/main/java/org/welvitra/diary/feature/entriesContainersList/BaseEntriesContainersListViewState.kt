/*
 * Holds the list screen's containers plus two change markers. updateData and itemsUpdated set them
 * and return this for chaining, and reset clears only the markers.
 */
package org.welvitra.diary.feature.entriesContainersList

import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.screen.action.ItemsUpdated
import org.welvitra.diary.screen.base.EntriesContainer

// Mutable state: updateData and itemsUpdated change this instance and return it
open class BaseEntriesContainersListViewState<T: EntriesContainer>(
    var dataUpdated: Boolean = false,
    var data: List<T> = listOf(),
    var itemsUpdated: ItemsUpdated? = null,
) : ViewState() {

    /**
     * data is kept, so the last list survives; only dataUpdated goes back to false and
     * itemsUpdated to null.
     */
    override fun reset() {
        super.reset()

        dataUpdated = false
        itemsUpdated = null
    }

    /**
     * dataUpdated stays true until the next reset, even for an empty list.
     */
    fun updateData(data: List<T>): BaseEntriesContainersListViewState<T> {
        dataUpdated = true
        this.data = data
        return this
    }

    /**
     * data and dataUpdated are untouched, so both changes can be pending together.
     */
    fun itemsUpdated(updated: ItemsUpdated): BaseEntriesContainersListViewState<T> {
        this.itemsUpdated = updated
        return this
    }
}
