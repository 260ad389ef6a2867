/*
 * Deletes a note and what hangs off it: snapshots, embeddings, relationships, timeline info,
 * outline and whiteboard aiding settings, the note row and its search index entry. Snapshot
 * deletion runs concurrently with the rest, and both results merge into one UpdateEntityResult.
 */
package org.welvitra.diary.appcore.business.operation

import component.factory.AidingFactory
import entity.support.toItem
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import operation.UpdateEntityResult
import operation.embedding.DeleteEmbeddingsOfParent
import operation.relationship.DeleteRelationshipsOfDeletingEntity
import operation.search.DeleteEntityIndex
import operation.snapshot.DeleteSnapshotsOfParent
import operation.timeline.DeleteOnTimelineInfoOfTimelineItem
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class DeleteNote(val note: String, val repositories: Repositories): Operation {
    suspend fun run(): UpdateEntityResult {
        return coroutineScope {
            val item = note.toItem(NoteModel)
            val snapshotsD = async { DeleteSnapshotsOfParent(item, repositories).run() }
            // These steps run in sequence, so the note row goes after its dependents and before
            // its index entry.
            val restD = async {
                DeleteEmbeddingsOfParent(item, repositories).run()
                DeleteRelationshipsOfDeletingEntity(item, repositories).run()
                DeleteOnTimelineInfoOfTimelineItem(item, repositories).run()

                //Delete aiding
                repositories.aidings.delete(AidingFactory.outlineSettingsId(item))
                repositories.aidings.delete(AidingFactory.whiteboardSettingsId(item))

                repositories.notes.delete(item.id)
                DeleteEntityIndex(item, repositories).run()
                UpdateEntityResult(item)
            }
            // coroutineScope waits for both children, and a failure in either cancels the other.
            snapshotsD.await().plus(restD.await())
        }
    }
}
