/*
 * Returns the relationships that collectRelationshipsBothSides yields for the cascade's entity.
 */
package operation.trash

import entity.Relationship

internal suspend fun CollectCascadeData.noteRelationships(): List<Relationship> =
    collectRelationshipsBothSides(entity)
