/*
 * Folds use-case results into the goal editor's view state. Goal-state changes and
 * subtask-scheduler loads are handled here, and every other result is passed on to the generic
 * edit-entity composer.
 */
package org.welvitra.diary.core.presentation.screen.editGoal

import business.useCase.GoalUseCase
import component.architecture.UseCaseResult
import component.architecture.editEntity.EditEntityResultComposer
import entity.Goal
import entity.entityData.toData
import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase

class EditGoalResultComposer(
    viewState: EditGoalViewState
) : EditEntityResultComposer<Goal, EditGoalViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: EditGoalViewState): EditGoalViewState {
        when(result) {
            is GoalUseCase.SetGoalState.Success -> {
                // The state is refreshed from the returned goal, together with its entity
                // converted to data.
                state.gotData(result.goal, result.goal.entity.toData(), false)
            }
            is OrganizerUseCase.LoadSubtaskSchedulers.Success -> {
                // Schedulers are applied only when the result's organizer equals the entity being
                // edited, so a load for a different organizer leaves the state unchanged.
                if (result.organizer == state.entityItem){
                    state.gotSubtaskSchedulers(result.subtaskSchedulers)
                }
            }
            else -> return super.updateState(result, state)
        }
        return state
    }
}
