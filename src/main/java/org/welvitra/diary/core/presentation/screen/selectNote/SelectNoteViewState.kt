/*
 * Holds the note-selection screen's search key, which starts empty.
 */
package org.welvitra.diary.core.presentation.screen.selectNote

import org.welvitra.diary.core.component.architecture.ViewState

class SelectNoteViewState(
        var searchKey: String = ""
) : ViewState() {
    override fun reset() {
        super.reset()
    }
    /**
     * Changes this same instance and returns it, so calls can be chained.
     */
    fun updateSearchKey(key: String): SelectNoteViewState {
        this.searchKey = key
        return this
    }
}
