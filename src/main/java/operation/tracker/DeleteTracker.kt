/*
 * Deletes a tracker along with what depends on it. Every tracking record whose tracker field
 * matches the id is deleted first, then its index entry and its schedulers, and last the tracker
 * itself. The result merges the scheduler deletion with the tracker item.
 */
package operation.tracker

import entity.TrackingRecord
import entity.support.toItem
import operation.UpdateEntityResult
import operation.scheduler.DeleteSchedulersOfParent
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.deleteIndex
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.operation.Operation

class DeleteTracker(val id: String,
                    val repositories: Repositories): Operation {
    suspend fun run() : UpdateEntityResult {
        val records = repositories.trackingRecords.queryDeprecated(OldQuerySpec(equalsTo = mapOf(TrackingRecord::tracker.name to id)))
        // Each record goes through its own DeleteTrackingRecord run; when the query finds no
        // records, this step does nothing.
        records.forEach { DeleteTrackingRecord(it.id, repositories).run() }
        repositories.deleteIndex(id.toItem(TrackerModel))
        // The tracker is removed in also, only after its schedulers are gone; the change then
        // lists tracker and tracking record models.
        return DeleteSchedulersOfParent(id.toItem(TrackerModel), repositories).run()
                .also { repositories.trackers.delete(id) }
                .plus(UpdateEntityResult(
                        listOf(id.toItem(TrackerModel)),
                        listOf(TrackerModel, TrackingRecordModel)
                ))

    }
}
