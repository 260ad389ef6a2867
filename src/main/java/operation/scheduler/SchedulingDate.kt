/*
 * Reports the start date and optional end date of a scheduler's latest item, using the item's span
 * to derive the end.
 */
package operation.scheduler

import data.repository.QuerySpec
import entity.Scheduler
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.SortOption
import value.getEndDateOrNull

suspend fun Scheduler.getLastItemSpan(repositories: Repositories): Pair<DateTimeDate, DateTimeDate?>? {
    val lastScheduledScheduledItem = repositories.scheduledItems.first(QuerySpec.lastScheduledItemOfScheduler(id))
    // Falls through when the query finds no item or finds an item without a date.
    if (lastScheduledScheduledItem?.date != null) {
        val lastDate = lastScheduledScheduledItem.date!!
        return Pair(lastDate, lastScheduledScheduledItem.span.getEndDateOrNull(lastDate))
    }
    // Takes the first item in descending date order among all the scheduler's items.
    val lastUnscheduledItem = repositories.scheduledItems.first(QuerySpec.scheduledItemsOfScheduler(
        schedulerId = id,
        dateRange = null,
        state = null,
        sort = SortOption.descending("date")
    ))
    // Null when the scheduler has no items or its top item in descending date order has no date.
    return if (lastUnscheduledItem?.date != null) {
        Pair(lastUnscheduledItem.date!!, lastUnscheduledItem.span.getEndDateOrNull(lastUnscheduledItem.date!!))
    } else null
}
