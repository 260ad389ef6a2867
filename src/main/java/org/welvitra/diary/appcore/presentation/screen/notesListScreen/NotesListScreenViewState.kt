/*
 * Screen state that wraps the notes list feature state and adds a searchKeyUpdate flag, which
 * reset clears.
 */
package org.welvitra.diary.appcore.presentation.screen.notesListScreen

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.presentation.feature.notesList.NotesListViewState

class NotesListScreenViewState(val notesListViewState: NotesListViewState,
var searchKeyUpdate: Boolean = false) : ViewState() {

    override fun reset() {
        searchKeyUpdate = false
        super.reset()
    }

    /**
     * Mutates and returns this same instance rather than a copy.
     */
    fun searchKeyUpdated(): NotesListScreenViewState {
        searchKeyUpdate = true
        return this
    }

    /**
     * Not stored here. It is read on each access from the nested state's query spec.
     */
    val searchKey: String
        get() = notesListViewState.querySpec.getSearchKey()

}
