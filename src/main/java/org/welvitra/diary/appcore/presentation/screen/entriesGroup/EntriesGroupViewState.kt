/*
 * Mutable screen state for an entries group; each update method changes fields in place and
 * returns the same instance to the composer.
 */
package org.welvitra.diary.appcore.presentation.screen.entriesGroup

import org.welvitra.diary.appcore.architecture.ViewState

class EntriesGroupViewState(
        var title: String,
        var entriesCountUpdatedTo: Int? = null,
        var onSearchMode: Boolean = false,
        var updateMode: Boolean = false
): ViewState() {
    /**
     * Clears only the one-shot fields: after startSearch then reset, onSearchMode stays true while
     * updateMode is false again.
     */
    override fun reset() {
        super.reset()
        entriesCountUpdatedTo = null
        updateMode = false
    }

    fun gotEntries(count: Int): EntriesGroupViewState {
        entriesCountUpdatedTo = count
        return this
    }
    fun startSearch(): EntriesGroupViewState {
        onSearchMode = true
        // Both search transitions set this flag, and only reset clears it.
        updateMode = true
        return this
    }
    fun stopSearch(): EntriesGroupViewState {
        onSearchMode = false
        updateMode = true
        return this
    }
}
