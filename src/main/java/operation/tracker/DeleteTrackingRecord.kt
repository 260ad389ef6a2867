/*
 * Deletes one tracking record together with what refers to it: first its relationships, then its
 * timeline info and its index entry, and last the stored record itself. It returns an
 * UpdateEntityResult naming the deleted item and the timeline record database as changed.
 */
package operation.tracker

import entity.toItem
import entity.support.toItem
import operation.UpdateEntityResult
import operation.relationship.DeleteRelationshipsOfDeletingEntity
import operation.timeline.DeleteOnTimelineInfoOfTimelineItem
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.deleteIndex
import org.welvitra.diary.core.operation.Operation

class DeleteTrackingRecord(
    val id: String,
    val repositories: Repositories,

    ) : Operation {

    suspend fun run(): UpdateEntityResult {
        // Relationships are cleared only when the record still exists, because that step needs the
        // loaded record; a missing id skips it.
        repositories.trackingRecords.getItem(id)?.let {record ->
            DeleteRelationshipsOfDeletingEntity(
                entity = record.toItem(),
                repositories = repositories
            ).run()
        }
        DeleteOnTimelineInfoOfTimelineItem(
            timelineItem = id.toItem(TrackingRecordModel),
            repositories = repositories
        ).run()
        repositories.deleteIndex(id.toItem(TrackingRecordModel))
        // The stored record is removed last, after every cleanup step has run.
        repositories.trackingRecords.delete(id)

        return UpdateEntityResult(
            updatedItems = listOf(id.toItem(TrackingRecordModel)),
            updatedDatabase = listOf(TimelineRecordModel)
        )
    }
}
