/*
 * Deletes one snapshot and the data tied to it, then reports what changed. If the snapshot cannot
 * be loaded, nothing is touched and an empty result is returned. Otherwise its relationships,
 * timeline info and embeddings are removed first, then the snapshot itself, then its search index
 * entry.
 */
package operation.snapshot

import entity.support.toItem
import entity.toItem

import operation.UpdateEntityResult
import operation.embedding.DeleteEmbeddingsOfParent
import operation.relationship.DeleteRelationshipsOfDeletingEntity
import operation.search.DeleteEntityIndex
import operation.timeline.DeleteOnTimelineInfoOfTimelineItem

import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class DeleteSnapshot(val id: String, val repositories: Repositories): Operation {
    suspend fun run(): UpdateEntityResult {
        return repositories.snapshots.getItem(id)?.let {snapshot ->
            DeleteRelationshipsOfDeletingEntity(snapshot.toItem(), repositories).run()
            DeleteOnTimelineInfoOfTimelineItem(id.toItem(SnapshotModel), repositories).run()
            DeleteEmbeddingsOfParent(id.toItem(SnapshotModel), repositories).run()
            repositories.snapshots.delete(id)
            DeleteEntityIndex(id.toItem(SnapshotModel), repositories).run()
            // Reports the snapshot as changed and also flags timeline records, since timeline info
            // was removed above.
            UpdateEntityResult(id.toItem(SnapshotModel), otherModels = listOf(TimelineRecordModel))

        } ?: UpdateEntityResult.empty()

    }
}
