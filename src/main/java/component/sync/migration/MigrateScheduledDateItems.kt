/*
 * Runs the scheduler migration for many scheduled items at once, one async job per item, and
 * returns only after every job finishes.
 */
package component.sync.migration

import data.storingEntity.ScheduledItemStoringData
import entity.EntityStoringData
import entity.ScheduledItem
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Each element must be a ScheduledItemStoringData or the cast throws. Items with a null item are
 * dropped, so the later non-null assertion cannot fail.
 */
internal suspend fun MigrateTaskInfoAndTaskInstanceToSchedulerAndTask.migrateScheduledDateItems(itemsWithEmptyScheduler: List<EntityStoringData<ScheduledItem>>) = coroutineScope {
    itemsWithEmptyScheduler
        .map { it as ScheduledItemStoringData }
        .filter { it.item != null }
        .map { async { migrateScheduledDateItemToScheduler(it) } }
        .awaitAll()
}
