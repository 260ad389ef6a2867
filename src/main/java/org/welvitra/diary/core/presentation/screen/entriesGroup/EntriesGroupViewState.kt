/*
 * Holds the mutable state of the entries-group screen: its title, search mode, update flag and
 * optional filter. Each mutator changes fields in place and returns the same object so the result
 * composer can chain it.
 */
package org.welvitra.diary.core.presentation.screen.entriesGroup

import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.entity.DetailItem

class EntriesGroupViewState(val timelineViewId: String,
                            var title: String,
                            var onSearchMode: Boolean = false,
                            var updateMode: Boolean = false,
                            var filter: DetailItem? = null
): ViewState(){
    /**
     * Runs the base reset, then also clears updateMode.
     */
    override fun reset() {
        super.reset()
        updateMode = false
    }

    /**
     * Passing null clears the filter, and content is re-rendered either way.
     */
    fun setFilter(label: DetailItem?): EntriesGroupViewState {
        filter = label
        renderContent()
        return this
    }

    fun startSearch(): EntriesGroupViewState {
        onSearchMode = true
        // Starting and stopping search both set updateMode. Only onSearchMode tells them apart.
        updateMode = true
        return this
    }

    fun stopSearch(): EntriesGroupViewState {
        onSearchMode = false
        updateMode = true
        return this
    }

}
