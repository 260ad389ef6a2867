/*
 * Saves a scheduler and carries any change to its item info over to the upcoming scheduled items
 * it already produced. The run method first updates the scheduler's container relationships, then
 * compares the incoming scheduler with the stored copy and rewrites the affected items, and only
 * then saves the scheduler. It returns a single result that merges the scheduler's own changes
 * with the rewritten items.
 */
package operation.scheduler

import data.repository.QuerySpec

import entity.Embedding
import entity.ScheduledItem
import entity.Scheduler
import entity.entityData.toData
import entity.entityData.updatedWithItemInfo
import entity.support.dateScheduler.itemOrNull
import entity.toItem

import operation.UpdateEntityResult
import operation.habit.getOwningHabitIds
import operation.relationship.UpdateRelationshipsOfContainer

import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getScheduler
import org.welvitra.diary.core.data.indexEntities
import org.welvitra.diary.core.data.save
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.model
import org.welvitra.diary.core.operation.Operation

import value.getSubtaskNodes

class SaveScheduler(
    val entity: Scheduler,
    val repositories: Repositories
): Operation {

    suspend fun run(): UpdateEntityResult {
        // Item info must be compared before the scheduler is saved, because once it is saved the
        // stored copy matches the new one and no change would be found.
        UpdateRelationshipsOfContainer(entity, repositories).run()
        val itemInfoUpdate = processItemInfo()

        repositories.save(entity)
        // Reports the scheduler, its item and its parent, leaving out whichever is null, and
        // merges in the items rewritten by item-info propagation.
        return UpdateEntityResult(
            listOfNotNull(entity.toItem(), entity.itemOrNull, entity.parent),
            listOfNotNull(ScheduledItemModel, entity.model(), entity.itemOrNull?.model)
        ).plus(itemInfoUpdate)
    }

    private suspend fun processItemInfo(): UpdateEntityResult {
        // A scheduler with no stored copy, such as a new one, has no earlier items to update.
        val oldScheduler = repositories.getScheduler(entity.id) ?: return UpdateEntityResult.empty()
        if (oldScheduler.itemInfo == entity.itemInfo) return UpdateEntityResult.empty()
        // Only these four scheduler kinds have their upcoming items rewritten; any other kind
        // returns an empty result.
        if (oldScheduler is Scheduler.Reminder || oldScheduler is Scheduler.CalendarSession || oldScheduler is Scheduler.ExternalCalendar || oldScheduler is Scheduler.PinnedItem) {
            val scheduledItems = repositories.scheduledItems.query(QuerySpec.upcomingScheduledItems(oldScheduler.id))
            val item = entity.itemInfo.getSubtaskNodes(repositories)
            val habits = repositories.getOwningHabitIds(item.filterIsInstance<Embedding.SubtaskNode.Subtask.Habit>())
            val updatedItems = scheduledItems.mapNotNull {
                // Calendar sessions and reminders leave each other's planner items untouched
                if (entity is Scheduler.CalendarSession && it is ScheduledItem.Planner.Reminder || entity is Scheduler.Reminder && it is ScheduledItem.Planner.CalendarSession) {
                    null
                } else {
                    // Each item is rebuilt from the old scheduler, the new scheduler, the subtask
                    // nodes and the owning habit ids.
                    val new = it.update(repositories) {
                        updatedWithItemInfo(oldScheduler, this@SaveScheduler.entity, item, habits)
                    }
                    // Comparing data forms keeps only the items that really changed, so unchanged
                    // ones are neither saved nor re-indexed.
                    if (it.toData() != new.toData()) new else null
                }
            }
            loge { "SaveDateScheduler processItemInfo: updated existing items: ${scheduledItems.size}" }
            return if (updatedItems.isNotEmpty()) {
                repositories.scheduledItems.save(updatedItems)
                repositories.indexEntities(updatedItems.map { it.toItem() })
                UpdateEntityResult.entities(updatedItems)
            } else {
                UpdateEntityResult.empty()
            }
        } else {
            return UpdateEntityResult.empty()
        }
    }
}
