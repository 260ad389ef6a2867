/*
 * Entries group screen state in which title and onSearchMode persist, while entriesCountUpdatedTo
 * and updateMode are one-shot signals that reset clears.
 */
package org.welvitra.diary.screen.entriesGroup

import org.welvitra.diary.base.architecture.ViewState

class EntriesGroupViewState(
        var title: String,
        var entriesCountUpdatedTo:Int? = null,
        var onSearchMode: Boolean = false,
        var updateMode: Boolean = false
) : ViewState() {
    override fun reset() {
        super.reset()
        entriesCountUpdatedTo = null
        updateMode = false
    }

    fun gotEntries(entriesCount: Int): EntriesGroupViewState {
        entriesCountUpdatedTo = entriesCount
        return this
    }

    fun startSearch(): EntriesGroupViewState {
        onSearchMode = true
        // updateMode is raised on both start and stop, so it marks a mode change, and onSearchMode
        // tells which mode is now active.
        updateMode = true
        return this
    }

    fun stopSearch(): EntriesGroupViewState {
        onSearchMode = false
        updateMode = true
        return this
    }

}
