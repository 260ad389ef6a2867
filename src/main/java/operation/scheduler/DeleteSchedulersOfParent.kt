/*
 * Deletes every scheduler attached to a parent item and merges the per-scheduler results with
 * join.
 */
package operation.scheduler

import data.repository.QuerySpec
import entity.Entity
import entity.support.Item
import operation.UpdateEntityResult
import operation.join
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import value.ScheduledItemInfo

class DeleteSchedulersOfParent(val parent: Item<Entity>, val repositories: Repositories): Operation {
    suspend fun run(): UpdateEntityResult {
        val repository = repositories.schedulers
        val schedulers = repository.query(QuerySpec.schedulerOfParent(parent))
        return schedulers.map {
            // Scheduled items are deleted too only when the item info is a habit record reminder;
            // other schedulers keep their items.
            DeleteScheduler(it.id, repositories, it.itemInfo is ScheduledItemInfo.Planner.Reminder.HabitRecord).run()
        }.join()
    }
}
