/*
 * Updates the edit-task view state in place from use case results. It handles stage changes and
 * subtask scheduler loads itself and hands every other result to the shared edit-entity composer.
 * Each handled branch returns the same state object it changed.
 */
package org.welvitra.diary.core.presentation.screen.editTask

import business.useCase.TaskUseCase
import component.architecture.UseCaseResult
import component.architecture.editEntity.EditEntityResultComposer
import entity.Task
import entity.entityData.toData
import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase

class EditTaskResultComposer(viewState: EditTaskViewState): EditEntityResultComposer<Task, EditTaskViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: EditTaskViewState): EditTaskViewState {
        return when(result) {
            is TaskUseCase.SetStage.Success -> {
                state.gotData(result.task, result.task.entity.toData(), false)
                state
            }

            is OrganizerUseCase.LoadSubtaskSchedulers.Success -> {
                // Scheduler results for any other organizer are ignored, and the state is returned
                // unchanged.
                if (result.organizer == state.entityItem) {
                    state.gotSubtaskSchedulers(result.subtaskSchedulers)
                }
                state
            }
            else -> super.updateState(result, state)
        }
    }
}
