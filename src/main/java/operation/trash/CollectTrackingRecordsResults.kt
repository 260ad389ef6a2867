package operation.trash

import entity.toItem
import entity.Comment
import entity.Relationship
import entity.TimelineRecord
import entity.TrackingRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async

/**
 * Collects the records belonging to each tracking record.
 *
 * All tracking records are processed concurrently.
 *
 * @param records The tracking records to process
 * @param data The shared data class used for collection
 */
internal class CollectTrackingRecordsResults(
    private val records: List<TrackingRecord>,
    private val data: CollectCascadeData
) {
    /**
     * Processes all tracking records in parallel.
     *
     * @return A list of triples, each containing records for one tracking record.
     */
    suspend operator fun CoroutineScope.invoke(): List<Triple<List<Relationship>, List<TimelineRecord>, List<Comment>>> {
        // Start one job per tracking record, then wait for all of them
        val deferred = records.map { trackingRecord ->
            async {
                // Every job receives the same data instance, so it may be reached from several
                // coroutines at once.
                val trackingRecordItem = trackingRecord.toItem()
                val relationships = data.collectRelationshipsBothSides(trackingRecordItem)
                val timelineAndComments = data.collectTimelineAndCommentsForItem(trackingRecordItem)
                Triple(relationships, timelineAndComments.first, timelineAndComments.second)
            }
        }
        // Results keep the order of records, and an empty list gives an empty result. If any job
        // fails, awaitAll throws that failure.
        return deferred.awaitAll()
    }
}
