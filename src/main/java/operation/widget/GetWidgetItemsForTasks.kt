/*
 * Returns widget task items for non-finalized tasks in an active stage, optionally scoped to one
 * organizer, keeping only the first four in query order.
 */
package operation.widget

import business.data.search.OrganizerFilter
import data.repository.QuerySpec
import entity.Organizer
import entity.support.Item
import entity.support.TaskStageType
import entity.support.ui.toUITask
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.remoteAction.WidgetItem

/**
 * Get [WidgetItem] for up to 4 active, non-finalized Tasks
 */

class GetWidgetItemsForTasks(val container: Item<out Organizer>?, val repositories: Repositories) : Operation {

    suspend fun run(): List<WidgetItem.Task> {
        return repositories.tasks.query(QuerySpec
            .nonFinalizedTasks(listOf(TaskStageType.Single.Started.Active, TaskStageType.Repeatable.Active), container?.let { OrganizerFilter.and(it)}))
            .take(4)
            .map { WidgetItem.Task(it.toUITask(repositories, true)) }
    }

}
