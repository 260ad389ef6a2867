/*
 * Produces a log line with the ids of the given items, read through ScheduledDateItemIdMapper and
 * joined by mapToStringJoinByComma, each time the function is invoked.
 */
package component.sync.migration

import entity.EntityStoringData
import entity.ScheduledDateItem
import utils.mapToStringJoinByComma

internal class ItemsWithEmptySchedulerMessage(data: List<EntityStoringData<ScheduledDateItem>>): () -> String {
    private val itemsWithEmptyScheduler = data
    override fun invoke(): String {
        return "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask migrateScheduledDateItem: itemsWithEmptyScheduler: ${itemsWithEmptyScheduler.mapToStringJoinByComma(ScheduledDateItemIdMapper)}"
    }
}
