/*
 * Gathers a tracking record's relationships, timeline records and comments. Two lookups run side
 * by side, and their results are packed into one flat triple.
 */
package operation.trash

import entity.Comment
import entity.Relationship
import entity.TimelineRecord
import entity.TrackingRecord
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun CollectCascadeData.trackingRecordParts(
    record: TrackingRecord,
): Triple<List<Relationship>, List<TimelineRecord>, List<Comment>> =
    coroutineScope {
        // Both lookups run concurrently; relationships are awaited first.
        val relsD = async { relationshipsForTrackingRecord(record) }
        val timelineResultD = async { timelineAndCommentsForTrackingRecord(record) }
        val relationships = relsD.await()
        // Unpacks the pair so the triple stays flat. If either lookup fails, the scope cancels the
        // other and rethrows the failure.
        val (timelineRecords, comments) = timelineResultD.await()
        Triple(relationships, timelineRecords, comments)
    }
