/*
 * Mutable state of the search screen: the latest result list and search key, plus one-shot flags
 * that the mutators set to true. Every mutator edits this instance and returns it, so the result
 * composer can return the mutator's value as the new state.
 */
package org.welvitra.diary.screen.search

import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.models.Entry

class SearchViewState(
        var result: List<Entry>? = null,
        var updateResult: Boolean = false,
        var searchKey: String = "",
        var temporaryStopSearch: Boolean = false,
        var startPickingEntries: Boolean = false,
        var stopPickingEntries: Boolean = false
) : ViewState() {

    /**
     * Clears only the flags; result and searchKey survive, so after a three-entry success and a
     * reset, updateResult is false but result still holds three entries.
     */
    override fun reset() {
        super.reset()
        updateResult = false
        temporaryStopSearch = false
        startPickingEntries = false
        stopPickingEntries = false
    }

    fun updateResult(result: List<Entry>): SearchViewState {
        updateResult = true
        this.result = result
        return this
    }

    fun updateSearchKey(key: String): SearchViewState {
        this.searchKey = key
        return this
    }

    fun temporaryStopSearching(): SearchViewState {
        this.temporaryStopSearch = true
        return this
    }

    fun startPickingEntries(): SearchViewState {
        this.startPickingEntries = true
        return this
    }

    fun stopPickingEntries(): SearchViewState {
        this.stopPickingEntries = true
        return this
    }
}
