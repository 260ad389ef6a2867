/*
 * Persists a snapshot in a fixed order: container relationships are updated, the snapshot is
 * saved, and its timeline info is written. The result names the snapshot item and the timeline
 * record model as changed.
 */
package operation.snapshot

import entity.Snapshot
import entity.support.OnTimelineInfo
import entity.toItem
import operation.UpdateEntityResult
import operation.relationship.UpdateRelationshipsOfContainer
import operation.timeline.SaveOnTimelineInfo
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.save
import org.welvitra.diary.core.operation.Operation

class SaveSnapshot(
    val snapshot: Snapshot,
    val onTimelineInfo: OnTimelineInfo?,
    val repositories: Repositories
): Operation {
    suspend fun run() : UpdateEntityResult {
        UpdateRelationshipsOfContainer(snapshot, repositories).run()
        repositories.save(snapshot)
        SaveOnTimelineInfo(snapshot, repositories) {
            // Explicit timeline info takes precedence; when it is null, the value passed into this
            // lambda is used.
            onTimelineInfo ?: it
        }.run { snapshot.metaData.dateCreated }
        return UpdateEntityResult(
            snapshot.toItem(),
            listOf(TimelineRecordModel)
        )
    }
}
