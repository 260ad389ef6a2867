/*
 * Links a scheduled item to an existing scheduler during migration. It looks the scheduler up by
 * the item's serialized form, then saves the item again with that scheduler's id in its scheduling
 * info. If no scheduler matches, nothing is saved.
 */
package component.sync.migration

import data.storingEntity.ScheduledItemStoringData
import entity.support.dateScheduler.ScheduledItemSchedulingInfo
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.loge
import serializable.toSerializable

internal suspend fun MigrateTaskInfoAndTaskInstanceToSchedulerAndTask.migrateScheduledDateItemToScheduler(data: ScheduledItemStoringData) {
    // The lookup matches the stored itemInfo_item string exactly, so the item must serialize the
    // same way the scheduler stored it. A null item throws at the assertion.
    repositories.schedulers
        .firstDeprecated(OldQuerySpec(
            equalsTo = mapOf(
                "itemInfo_item" to data.item!!.toSerializable().stringify()
            ))
        )?.let { scheduler ->
            loge { "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask migrateScheduledDateItem: scheduler for ${data.id}: ${scheduler.id}" }
            // Only items without session info may be migrated; any other item throws
            // IllegalArgumentException before anything is saved.
            require(data.sessionInfo == null)
            // All three scheduling-info variants get the same scheduler id, and only that field
            // changes.
            repositories.scheduledItems.saveStoringData(data.copy(scheduleInfo =
                when (val scheduleInfo = data.scheduleInfo) {
                    is ScheduledItemSchedulingInfo.Persisted.Auto -> scheduleInfo.copy(scheduler = scheduler.id)
                    is ScheduledItemSchedulingInfo.Persisted.Custom -> scheduleInfo.copy(scheduler = scheduler.id)
                    is ScheduledItemSchedulingInfo.Anticipated -> scheduleInfo.copy(scheduler = scheduler.id)
                    // An item with no scheduling info is still saved, with its scheduling info
                    // left null.
                    null -> null
                }
            ))
        }
}
