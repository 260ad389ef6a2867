/*
 * Folds results into the reminders list view state. No result has its own branch, so every result
 * is handled by BaseResultComposer.
 */
package org.welvitra.diary.appcore.presentation.screen.remindersList

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result

class RemindersListResultComposer(viewState: RemindersListViewState): BaseResultComposer<RemindersListViewState>(viewState) {
    override fun updateState(result: Result, state: RemindersListViewState): RemindersListViewState {
        return when (result) {
            else -> super.updateState(result, state)
        }
    }
}
