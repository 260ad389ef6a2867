/*
 * Returns relationships by passing the receiver's entity to collectRelationshipsBothSides.
 */
package operation.trash

import entity.Relationship

internal suspend fun CollectCascadeData.collectGoalRelationships(): List<Relationship> =
    collectRelationshipsBothSides(entity)
