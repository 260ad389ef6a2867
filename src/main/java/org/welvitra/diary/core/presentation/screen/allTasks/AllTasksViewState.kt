/*
 * Holds the screen's task-list configs, which stay mutable, on top of the base view state.
 */
package org.welvitra.diary.core.presentation.screen.allTasks

import org.welvitra.diary.core.component.architecture.ViewState
import presentation.screen.allTasks.TaskListConfigs

class AllTasksViewState(var configs: TaskListConfigs): ViewState() {
    override fun resetTransientState() {
        super.resetTransientState()
    }
}
