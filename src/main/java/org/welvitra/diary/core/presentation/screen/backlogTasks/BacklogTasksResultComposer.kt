/*
 * Turns use-case results into view-state changes: a successful backlog load stores its tasks on
 * the state and re-renders, and every other result falls back to the base composer's handling.
 */
package org.welvitra.diary.core.presentation.screen.backlogTasks

import business.useCase.DateSchedulerUserCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer
import org.welvitra.diary.core.component.architecture.UseCaseResult

class BacklogTasksResultComposer(viewState: BacklogTasksViewState): BaseResultComposer<BacklogTasksViewState>(viewState) {

    override fun updateState(
        result: UseCaseResult,
        state: BacklogTasksViewState
    ): BacklogTasksViewState {
        return if (result is DateSchedulerUserCase.LoadBacklog.Success) {
            state.gotBacklogTasks(result.backlog)
        } else super.updateState(result, state)
    }

}
