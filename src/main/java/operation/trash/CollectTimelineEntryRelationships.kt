/*
 * Gathers relationships through collectRelationshipsBothSides for the receiver's own entity, not a
 * passed item.
 */
package operation.trash

import entity.Relationship

internal suspend fun CollectCascadeData.collectTimelineEntryRelationships(): List<Relationship> {
    return collectRelationshipsBothSides(entity)
}
