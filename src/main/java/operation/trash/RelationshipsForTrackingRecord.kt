/*
 * Collects the relationships on both sides of a tracking record, treating the record as an item.
 */
package operation.trash

import entity.Relationship
import entity.TrackingRecord
import entity.toItem

internal suspend fun CollectCascadeData.relationshipsForTrackingRecord(
    record: TrackingRecord,
): List<Relationship> =
    collectRelationshipsBothSides(record.toItem())
