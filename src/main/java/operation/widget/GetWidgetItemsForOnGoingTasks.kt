/*
 * Builds the ongoing-tasks widget section: non-finalized tasks in an active stage, optionally
 * scoped to one organizer, listed under one group title.
 */
package operation.widget

import business.data.search.OrganizerFilter
import data.repository.QuerySpec
import entity.Organizer
import entity.support.Item
import entity.support.TaskStageType
import entity.support.ui.toUITask
import generated.Strings
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.remoteAction.WidgetItem
import utils.concatLists

/**
 * Get [WidgetItem] of ongoing Tasks
 */

class GetWidgetItemsForOnGoingTasks(val container: Item<out Organizer>?, val strings: Strings, val repositories: Repositories) : Operation {

    suspend fun run(): List<WidgetItem> {
        // A null container gives a null filter argument instead of an organizer filter.
        val tasks = repositories.tasks.query(QuerySpec
            .nonFinalizedTasks(listOf(TaskStageType.Single.Started.Active, TaskStageType.Repeatable.Active), container?.let { OrganizerFilter.and(it)}))
        // No title when nothing matches; otherwise it leads, so three tasks yield four items.
        return if (tasks.isEmpty()) { listOf() } else { concatLists(
            listOf<WidgetItem>(WidgetItem.GroupTitle(strings.task_stage_active)),
            tasks.map { WidgetItem.Task(it.toUITask(repositories, true)) }
        ) }
    }

}
