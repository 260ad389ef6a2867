/*
 * Turns a scheduled item into an item and gathers its relationships through
 * collectRelationshipsBothSides.
 */
package operation.trash

import entity.Relationship
import entity.ScheduledItem
import entity.toItem

internal suspend fun CollectCascadeData.collectScheduledItemRelationships(item: ScheduledItem): List<Relationship> =
    collectRelationshipsBothSides(item.toItem())
