/*
 * Fans out one coroutine per scheduled item and, inside each, fetches its relationships alongside
 * its timeline records and comments at once; awaitAll returns the triples in input order.
 */
package operation.trash

import entity.Comment
import entity.Relationship
import entity.ScheduledItem
import entity.TimelineRecord
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * For each [ScheduledItem], concurrently fetches the item's
 * relationships, timeline records, and comments.
 */
internal suspend fun CollectCascadeData.collectItemsAndCascade(
    items: List<ScheduledItem>
): List<Triple<List<Relationship>, List<TimelineRecord>, List<Comment>>> = coroutineScope {
    items.map { item ->
        async {
            // Any failure in either fetch cancels its sibling and propagates out, cancelling every
            // other item's work too.
            coroutineScope {
                val rels = async { collectScheduledItemRelationships(item) }
                val recs = async { collectScheduledItemTimelineAndComments(item) }
                val relationships = rels.await()
                val (records, comments) = recs.await()
                Triple(relationships, records, comments)
            }
        }
    }.awaitAll()
}
