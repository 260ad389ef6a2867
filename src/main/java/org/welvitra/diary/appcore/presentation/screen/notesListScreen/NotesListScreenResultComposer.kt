/*
 * Applies results to the notes list screen state. SearchKeyUpdated sets the searchKeyUpdate flag
 * on the same state object, and every other result goes to the base composer.
 */
package org.welvitra.diary.appcore.presentation.screen.notesListScreen

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result

class NotesListScreenResultComposer(viewState: NotesListScreenViewState)
    : BaseResultComposer<NotesListScreenViewState>(viewState) {

    override fun updateState(result: Result, state: NotesListScreenViewState) =
            when (result) {

                is SearchKeyUpdated -> state.searchKeyUpdated()
                else -> super.updateState(result, state)
            }
}
