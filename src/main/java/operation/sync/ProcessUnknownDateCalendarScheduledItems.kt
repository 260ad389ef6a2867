/*
 * Finds scheduled items whose date is still unknown and asks each item's scheduler to resolve its
 * scheduling date into an actual date. Items that get a date are saved with it.
 */
package operation.sync

import operation.scheduledItem.GetUnknownDateScheduledItems
import operation.scheduler.GetActualDateFromSchedulingDate
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class ProcessUnknownDateCalendarScheduledItems(
        val repositories: Repositories
): Operation {
    suspend fun run() {
        val list = GetUnknownDateScheduledItems(repositories).run()
        list.forEach { scheduledItem ->
            val date = GetActualDateFromSchedulingDate(scheduledItem.schedulingDate, null, scheduledItem.scheduler, null, repositories).run()
            // When no date can be resolved the item is skipped and keeps its unknown date.
            if (date != null) {
                repositories.scheduledItems.save(
                        scheduledItem.update(repositories) {
                            this.date = date
                        }
                )
            }
        }
    }
}
