/*
 * Holds the backlog screen's optional container and task list; gotBacklogTasks replaces the list
 * in place, triggers a content render and returns this same instance.
 */
package org.welvitra.diary.core.presentation.screen.backlogTasks

import entity.Organizer
import entity.support.Item
import entity.support.ui.UIDateScheduler
import org.welvitra.diary.core.component.architecture.ViewState

class BacklogTasksViewState(val container: Item<Organizer>?, var tasks: List<UIDateScheduler> = listOf()): ViewState() {

    override fun reset() {
        super.reset()
    }

    fun gotBacklogTasks(tasks: List<UIDateScheduler>): BacklogTasksViewState {
        this.tasks = tasks
        renderContent()
        return this
    }

}
