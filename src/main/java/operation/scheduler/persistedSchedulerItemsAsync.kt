/*
 * Loads the stored items of one scheduler, matched by its id in the sessionInfo_scheduler field
 * and by the range condition.
 */
package operation.scheduler

import data.repository.QueryCondition
import data.repository.QuerySpec
import entity.ScheduledItem
import entity.Scheduler

suspend fun GetScheduledItemsOfRange.persistedSchedulerItemsAsync(
        schedulerEntity: Scheduler
): List<ScheduledItem> {
    val scheduledItemsRepository = repositories.scheduledItems
    val spec = QuerySpec.and(
            QueryCondition.equal(
                    "sessionInfo_scheduler",
                    schedulerEntity.id
            ),
            rangeCondition()
    )
    // Unlike the type and day-theme queries, these results are returned without an in-memory
    // overlap check against the range.
    return scheduledItemsRepository.query(spec)
}
