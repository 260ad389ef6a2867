/*
 * Applies use case results to the reminders list view state, adding no handling of its own beyond
 * the base composer.
 */
package org.welvitra.diary.core.presentation.screen.remindersList

import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class RemindersListResultComposer(
    viewState: RemindersListViewState
) : BaseResultComposer<RemindersListViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: RemindersListViewState): RemindersListViewState {
        return super.updateState(result, state)
    }
}
