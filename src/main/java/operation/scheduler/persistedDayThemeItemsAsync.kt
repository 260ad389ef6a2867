/*
 * Loads the stored day-theme items that match the range condition from the scheduled-items
 * repository.
 */
package operation.scheduler

import data.repository.QueryCondition
import data.repository.QuerySpec
import entity.ScheduledItem
import entity.dateRange
import serializable.intValue
import value.ScheduledItemType

suspend fun GetScheduledItemsOfRange.persistedDayThemeItemsAsync(): List<ScheduledItem> {
    val scheduledItems = repositories.scheduledItems

    // The query results are narrowed again in memory, keeping only items whose date range lies
    // within or overlaps the range.
    return scheduledItems.query(QuerySpec.and(
            QueryCondition.equal("type", ScheduledItemType.DayTheme.intValue),
            rangeCondition()
    )
    ).filter { range.checkIncludedOrOverlapped(it.dateRange!!) }
}
