/*
 * Applies results to the reminders list view state, adding nothing to the base composer's handling
 * and returning whatever that produces.
 */
package org.welvitra.diary.screen.remindersList

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result

class RemindersListResultComposer(viewState: RemindersListViewState): BaseResultComposer<RemindersListViewState>(viewState) {

    override fun updateState(result: Result, state: RemindersListViewState): RemindersListViewState {
        return super.updateState(result, state)
    }
}
