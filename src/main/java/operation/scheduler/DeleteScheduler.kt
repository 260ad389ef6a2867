/*
 * Deletes a scheduler by id together with the data tied to it. If the scheduler exists and
 * alsoDeleteScheduledItems is set, each of its scheduled items is deleted first. Next its media
 * relationships are removed, and for an external calendar its on-due events are removed. The
 * scheduler record is deleted last. The result lists the scheduler and its item, and marks both
 * the scheduler and scheduled item databases as updated.
 */
package operation.scheduler

import data.repository.QuerySpec
import entity.ContainMedia
import entity.Scheduler
import entity.support.dateScheduler.itemOrNull
import entity.support.toItem
import entity.toItem
import operation.UpdateEntityResult
import operation.relationship.DeleteRelationshipsOfDeletingEntity
import operation.scheduledItem.DeleteScheduledItem
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getScheduler
import org.welvitra.diary.core.operation.Operation

class DeleteScheduler(val id: String, val repositories: Repositories, val alsoDeleteScheduledItems: Boolean = false): Operation {
    suspend fun run(): UpdateEntityResult {
        val scheduler = repositories.getScheduler(id)
        if (scheduler != null && alsoDeleteScheduledItems) {
            val scheduledItems = repositories.scheduledItems
            val query = scheduledItems.query(QuerySpec.scheduledItemsOfScheduler(scheduler.id))
            for (item in query) {
                DeleteScheduledItem(item.id, repositories).run()
            }
        }
        // A null scheduler matches neither type check, so for a missing scheduler only the
        // repository delete runs.
        if (scheduler is ContainMedia) {
            DeleteRelationshipsOfDeletingEntity(scheduler.toItem(), repositories).run()
        }
        if (scheduler is Scheduler.ExternalCalendar) {
            DeleteUpcomingCalendarEventsOfExternalCalendar(scheduler.itemInfo.calendarId, repositories).run()
        }
        // Runs with the given id whether or not the lookup found a scheduler.
        repositories.schedulers.delete(id)

        return UpdateEntityResult(
            updatedItems = listOfNotNull(
                id.toItem(SchedulerModel),
                scheduler?.itemOrNull
            ),
            updatedDatabase = listOf(SchedulerModel, ScheduledItemModel)
        )
    }
}
