/*
 * Maps use-case results to new tracker edit view states, handling reminder lookups here and
 * deferring everything else to the generic entity result composer.
 */
package org.welvitra.diary.core.presentation.screen.editTracker

import business.useCase.DateSchedulerUseCase
import component.architecture.UseCaseResult
import component.architecture.editEntity.EditEntityResultComposer
import entity.Tracker

class EditTrackerResultComposer(viewState: EditTrackerViewState): EditEntityResultComposer<Tracker, EditTrackerViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: EditTrackerViewState): EditTrackerViewState {
        // Only a successful active-reminder lookup is handled here; a failed one falls to the base
        // class.
        return when (result) {
             is DateSchedulerUseCase.GetActiveRemindersOfEntity.Success -> state.gotReminders(result.dateSchedulers)
            else -> super.updateState(result, state)
        }
    }
}
