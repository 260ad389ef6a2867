/*
 * Gets a tracking record's timeline records and comments through the shared item lookup.
 */
package operation.trash

import entity.Comment
import entity.TimelineRecord
import entity.TrackingRecord
import entity.toItem

internal suspend fun CollectCascadeData.timelineAndCommentsForTrackingRecord(
    record: TrackingRecord,
): Pair<List<TimelineRecord>, List<Comment>> = collectTimelineAndCommentsForItem(record.toItem())
