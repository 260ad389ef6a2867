/*
 * Marks a scheduler as synced by converting its item info to serializable form, setting sync to
 * true and converting it back, which changes the given data in place.
 */
package business.useCase

import serializable.toSerializable

import entity.entityData.SchedulerData

class SyncExternalMarkSchedulerSynced: (SchedulerData) -> Any? {
    override fun invoke(p1: SchedulerData) = p1.run { itemInfo = itemInfo.toSerializable().copy(sync = true).toScheduledItemInfo() }
}
