/*
 * Keeps only scheduled date items whose scheduler is "empty" and whose item type is REMINDER, and
 * drops all others.
 */
package component.sync.migration

import data.storingEntity.ScheduledDateItemStoringData
import entity.EntityStoringData
import entity.ScheduledDateItem
import serializable.DateSchedulerItemTypeSchema1

internal object MigrateScheduledDateItemFilter : (List<EntityStoringData<ScheduledDateItem>>) -> List<EntityStoringData<ScheduledDateItem>> {
    override fun invoke(it: List<EntityStoringData<ScheduledDateItem>>): List<EntityStoringData<ScheduledDateItem>> {
        return it.filter {
            // Every element must be ScheduledDateItemStoringData; any other type throws
            // ClassCastException and fails the whole filter.
            val item = it as ScheduledDateItemStoringData
            item.scheduleInfo.scheduler == "empty" && item.scheduleInfo.itemType == DateSchedulerItemTypeSchema1.REMINDER //only consider item with scheduler = empty && item type == reminder
        }
    }

}
