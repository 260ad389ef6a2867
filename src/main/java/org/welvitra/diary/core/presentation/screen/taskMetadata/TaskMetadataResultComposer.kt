/*
 * Maps use-case results onto new screen state. A successful metadata load passes its time spent,
 * session count and sessions into gotData. Every other result goes to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.taskMetadata

import business.useCase.TaskUseCase
import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class TaskMetadataResultComposer(viewState: TaskMetadataViewState): BaseResultComposer<TaskMetadataViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: TaskMetadataViewState): TaskMetadataViewState {
        return when (result) {
            is TaskUseCase.LoadMetadata.Success -> {
                state.gotData(result.timeSpent, result.sessionsCount, result.sessions)
            }
            else -> {
                // Failures and any result other than a metadata success get the base composer's
                // default handling.
                super.updateState(result, state)
            }
        }
    }
}
