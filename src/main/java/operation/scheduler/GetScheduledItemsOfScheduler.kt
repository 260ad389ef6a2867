/*
 * Gathers a scheduler's items for display: items returned by GetUnknownDateScheduledItems are
 * converted to UIScheduledItem, GetScheduledItemsOfRange supplies the scheduler's items within
 * range, and both are packed with the range into a ScheduledItemsOfScheduler.
 */
package operation.scheduler

import entity.Scheduler
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUIScheduledItem
import entity.ui.ScheduledItemsOfScheduler
import operation.scheduledItem.GetUnknownDateScheduledItems
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetScheduledItemsOfScheduler(val scheduler: Scheduler, val range: DateRange, val repositories: Repositories): Operation {
    suspend fun run(): ScheduledItemsOfScheduler {
        val items = GetUnknownDateScheduledItems(repositories, scheduler.id).run()
        // Each conversion is a suspending call given the repositories, and map runs them one item
        // at a time.
        val itemsForUI = items.map { it.toUIScheduledItem(repositories, false) }
        val scheduledItems = GetScheduledItemsOfRange(range, repositories).runForSchedulerUI(scheduler.id)
        return ScheduledItemsOfScheduler(range, itemsForUI, scheduledItems)
    }
}
