/*
 * Gathers each snapshot's relationships from both sides, its timeline records with comments, and
 * its embeddings, starting one concurrent job per snapshot.
 */
package operation.trash

import entity.toItem
import entity.Comment
import entity.Embedding
import entity.Relationship
import entity.Snapshot
import entity.TimelineRecord
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun CollectCascadeData.collectSnapshotsAndCascadeResults(
    snapshots: List<Snapshot>,
): List<Triple<List<Relationship>, Pair<List<TimelineRecord>, List<Comment>>, List<Embedding>>> =
    coroutineScope {
        // awaitAll keeps input order, so result i belongs to snapshots[i]. An empty list gives an
        // empty result, and one failing job cancels the others.
        snapshots.map { snapshot ->
            async {
                val snapshotItem = snapshot.toItem()
                val embeddings = collectEmbeddings(snapshotItem)
                val relationships = collectRelationshipsBothSides(snapshotItem)
                val timelineAndComments = collectTimelineAndCommentsForItem(snapshotItem)
                Triple(relationships, timelineAndComments, embeddings)
            }
        }.awaitAll()
    }
