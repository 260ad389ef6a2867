/*
 * Saves a tracking record after stripping fields that are not activated. It also updates the
 * record's container relationships and gives SaveOnTimelineInfo a builder for the record's
 * timeline info.
 */
package operation.tracker

import entity.TrackingRecord
import entity.support.OnTimelineInfo
import entity.support.ensureContainsOrganizer
import entity.support.toItem
import entity.toItem
import operation.UpdateEntityResult
import operation.relationship.UpdateRelationshipsOfContainer
import operation.timeline.SaveOnTimelineInfo
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.save
import org.welvitra.diary.core.operation.Operation

class SaveTrackingRecord(val record: TrackingRecord,
                         val onTimelineInfo: OnTimelineInfo?,
                         val repositories: Repositories): Operation {
    suspend fun run() : UpdateEntityResult {
        val cleanRecord = record.removeNotActivatedFields()
        // Relationships are computed from the original record, not from cleanRecord.
        UpdateRelationshipsOfContainer(record, repositories).run()
        repositories.save(cleanRecord)
        SaveOnTimelineInfo(cleanRecord, repositories) {
            (onTimelineInfo ?: it.copy(dateTime = cleanRecord.metaData.dateCreated)).ensureContainsOrganizer(record.tracker.toItem(TrackerModel))
        }.run { record.metaData.dateCreated }
        // The result names the saved record and marks timeline records as changed.
        return UpdateEntityResult(cleanRecord.toItem(), listOf(TimelineRecordModel))
    }
}
