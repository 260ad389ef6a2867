/*
 * Returns anticipatedItems for the given types and scheduler filter, or an empty list when the
 * range ends before today.
 */
package operation.scheduler

import entity.ScheduledItem
import entity.Scheduler
import utils.NonEmptyList
import value.ScheduledItemType

suspend fun GetScheduledItemsOfRange.anticipatedTypeItemsAsync(
        types: NonEmptyList<ScheduledItemType>,
        filterScheduler: (Scheduler) -> Boolean
): List<ScheduledItem> {
    if (range.to.isBeforeToday) return emptyList()
    return anticipatedItems(types, filterScheduler)
}
