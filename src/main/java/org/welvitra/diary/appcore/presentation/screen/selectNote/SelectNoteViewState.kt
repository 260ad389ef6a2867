/*
 * Mutable select-note view state that holds the search key, which is empty by default.
 */
package org.welvitra.diary.appcore.presentation.screen.selectNote

import org.welvitra.diary.appcore.architecture.ViewState

class SelectNoteViewState(var searchKey: String = ""): ViewState() {
    override fun reset() {
        super.reset()
    }

    /**
     * Changes this instance in place and returns it, not a copy.
     */
    fun updateSearchKey(key: String): SelectNoteViewState {
        searchKey = key
        return this
    }
}
