/*
 * Bundles an entity update outcome with the scheduled item data it concerns.
 */
package operation.scheduler

import entity.entityData.ScheduledItemData

import operation.UpdateEntityResult

data class ProcessScheduledItemRepeatResult(
    val updateResult: UpdateEntityResult,
    val data: ScheduledItemData
)
