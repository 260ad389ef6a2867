/*
 * Result composer for the all-tasks screen; it passes every result straight to the base update.
 */
package org.welvitra.diary.core.presentation.screen.allTasks

import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class AllTasksResultComposer(viewState: AllTasksViewState): BaseResultComposer<AllTasksViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: AllTasksViewState): AllTasksViewState {
        return super.updateState(result, state)
    }
}
