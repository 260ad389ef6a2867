/*
 * Returns a tracking record's relationships, timeline records and comments by delegating to
 * trackingRecordParts, which fetches them concurrently.
 */
package operation.trash

import entity.Comment
import entity.Relationship
import entity.TimelineRecord
import entity.TrackingRecord

internal suspend fun CollectCascadeData.collectTrackingRecordResults(
    record: TrackingRecord,
): Triple<List<Relationship>, List<TimelineRecord>, List<Comment>> =
    trackingRecordParts(record)
