/*
 * Loads the stored items of any of the given types that match the range condition, then keeps
 * those whose date range lies within or overlaps the range.
 */
package operation.scheduler

import data.repository.QueryCondition
import data.repository.QuerySpec
import entity.ScheduledItem
import entity.dateRange
import serializable.intValue
import utils.NonEmptyList
import value.ScheduledItemType

suspend fun GetScheduledItemsOfRange.persistedTypeItemsAsync(
types: NonEmptyList<ScheduledItemType>
): List<ScheduledItem> {
    val scheduledItems = repositories.scheduledItems

    // orList joins one type-equality condition per type, so a list holding only DayTheme yields a
    // single condition, and the OR is never empty.
    return scheduledItems.query(
            QuerySpec.and(
                    QueryCondition.orList(
                            types.map{ QueryCondition.equal("type", it.intValue)}
                    ),
                    rangeCondition()
            )
    ).filter { range.checkIncludedOrOverlapped(it.dateRange!!) }
}
