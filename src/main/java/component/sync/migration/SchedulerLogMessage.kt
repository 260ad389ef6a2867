/*
 * Builds log text naming an item's id and the id of the date scheduler found for it, each time it
 * is invoked.
 */
package component.sync.migration

import data.storingEntity.ScheduledDateItemStoringData
import entity.DateScheduler

internal class SchedulerLogMessage(private val item: ScheduledDateItemStoringData, private val dateScheduler: DateScheduler): () -> String {
    override fun invoke(): String {
        return "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask migrateScheduledDateItem: scheduler for ${item.id}: ${dateScheduler.id}"

    }
}
