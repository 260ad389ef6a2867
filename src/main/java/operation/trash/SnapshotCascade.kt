/*
 * Collects one snapshot's relationships, timeline records with comments, and embeddings as three
 * concurrent lookups, then returns them together as a single triple.
 */
package operation.trash

import entity.Comment
import entity.Embedding
import entity.Relationship
import entity.Snapshot
import entity.TimelineRecord
import entity.toItem
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class SnapshotCascade(
    private val data: CollectCascadeData,
    private val snapshot: Snapshot
) {
    suspend fun collect():
        Triple<List<Relationship>, Pair<List<TimelineRecord>, List<Comment>>, List<Embedding>> =
        coroutineScope {
            // All three lookups start before any await, so they run concurrently. Because they run
            // inside coroutineScope, one failure cancels the others and the exception passes to
            // the caller.
            val relsD = async { data.collectRelationshipsBothSides(snapshot.toItem()) }
            val timelineResultD = async { data.collectTimelineAndCommentsForItem(snapshot.toItem()) }
            val embedsD = async { data.collectEmbeddings(snapshot.toItem()) }


            // The triple's order is relationships, then the timeline and comments pair, then
            // embeddings.
            Triple(
                relsD.await(),
                timelineResultD.await(),
                embedsD.await()
            )
        }
}
