/*
 * Folds results into the all-notes view state; updateState defers wholly to the base composer and
 * adds no handling of its own.
 */
package org.welvitra.diary.screen.allNotes

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result

class AllNotesResultComposer(viewState: AllNotesViewState): BaseResultComposer<AllNotesViewState>(viewState) {
    override fun updateState(result: Result, state: AllNotesViewState): AllNotesViewState {

        return super.updateState(result, state)
    }
}
