package operation.trash

import entity.Scheduler
import entity.toItem
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import value.ScheduledItemInfo

/**
 * Concurrently collects cascaded data for a [scheduler]: the cascade of its
 * scheduled items plus its relationships on both sides.
 */
internal suspend fun CollectCascadeData.collectSchedulerCascade(
    scheduler: Scheduler
): CollectCascadeData.Result = coroutineScope {
    // Only habit schedulers cascade into their scheduled items
    val itemsD = async {
        // Non-habit schedulers yield an empty Result, so only their own relationships are
        // returned.
        if (scheduler.itemInfo !is ScheduledItemInfo.Planner.Reminder.HabitRecord) CollectCascadeData.Result()
        else collectScheduledItemsAndCascade(scheduler.id)
    }
    val relsD = async { collectRelationshipsBothSides(scheduler.toItem()) }
    val result = itemsD.await()
    // The scheduler's relationships go after those from its items; other fields of the items
    // result are kept.
    result.copy(relationships = result.relationships + relsD.await())
}
