/*
 * Folds results into the progresses list view state. A progress update and an items update each
 * change the state through their own method, and every other result goes to the base composer.
 */
package org.welvitra.diary.feature.progressesList

import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.Com

class ProgressesListResultComposer(viewState: ProgressesListViewState): BaseResultComposer<ProgressesListViewState>(viewState) {

    override fun updateState(result: Result, state: ProgressesListViewState): ProgressesListViewState {
        // Both branches return the same state object, changed in place.
        return when (result) {
            is ToUpdateProgresses -> state.updateProgresses(result.progresses)
            is Com.ToUpdateItems -> state.itemsUpdated(result.itemsUpdated)
            else -> super.updateState(result, state)
        }
    }
}
