package component.sync.migration

import entity.support.isZero
import data.repository.QueryCondition
import data.repository.QuerySpec
import data.storingEntity.ScheduledItemStoringData
import data.storingEntity.toStoringData

import entity.Embedding
import entity.EntityMetaData
import entity.support.toItem
import entity.support.embedding.EmbeddingParent
import entity.support.embedding.EmbeddingType

import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.splitToChunks
import org.welvitra.diary.core.operation.Operation

import serializable.intValue

/**
 * Backfills `Embedding.TimerSession` rows for `ScheduledItem`s that have a
 * non-zero `timeSpent` but no `Embedding.TimerSession` row yet.
 *
 * Runs only when migrating from a schema in 0..30:
 *
 * 1. Load every existing `Embedding.TimerSession` row and compute the set
 *    of parent IDs that already have one.
 * 2. Load every `ScheduledItem` where `timeSpent` is not null.
 * 3. For each such item whose ID isn't in the "already covered" set, and
 *    whose `timeSpent` is not zero, create one `Embedding.TimerSession` per
 *    session (`start`, `span` from the session data; color "empty";
 *    parent = the scheduled item).
 * 4. Persist the new rows into the local repository in chunks.
 *
 * Idempotent: re-running produces zero new rows because the ID-level
 * check skips parents that already have a row.
 *
 * Does not edit the source `ScheduledItem`. Any failure is logged and swallowed.
 */
data class MigrateToSchema31(
    val fromSchema: Int,
    val repositories: Repositories
) : Operation {

    suspend fun run() {
        // The half-open range admits schemas 0 through 30; schema 31 or later, and any negative
        // value, skip the backfill entirely.
        if (fromSchema in 0..<31) {
            backfill()
        }
    }

    private suspend fun backfill() {
        loge { "MigrateToSchema31 backfill: start" }
        try {
            // Step 1: existing TimerSession rows keyed by parent ID.
            val existingEmbeddings = repositories.embeddings.query(
                QuerySpec.and(QueryCondition.equal("type", EmbeddingType.TimerSession.intValue))
            )
            // Only parents of kind Entity count as covered. Coverage is per parent ID, so an item
            // with even one existing session row gets no new rows.
            val alreadyCoveredParentIds = existingEmbeddings
                .mapNotNull { (it.parent as? EmbeddingParent.Entity)?.entity?.id }
                .toSet()
            loge { "MigrateToSchema31 backfill: found ${alreadyCoveredParentIds.size} parents already with TimerSession rows" }

            // Step 2: read only scheduled items with a non-null timeSpent.
            val scheduledItemsWithTimeSpent = repositories.scheduledItems.queryStoringDataCast<ScheduledItemStoringData>(
                QuerySpec.and(QueryCondition.isNotNull("timeSpent"))
            )
            loge { "MigrateToSchema31 backfill: scanned ${scheduledItemsWithTimeSpent.size} scheduled items with timeSpent" }

            // Step 3: build TimerSession rows for items not yet covered.
            val newEmbeddings = scheduledItemsWithTimeSpent
                .mapNotNull { storing ->
                    val timeSpent = storing.timeSpent ?: return@mapNotNull null
                    // A zero timeSpent would add nothing, so such items get no rows.
                    if (timeSpent.isZero) return@mapNotNull null
                    // This ID check is what makes a re-run create no duplicates for parents
                    // already backfilled.
                    if (storing.id in alreadyCoveredParentIds) return@mapNotNull null
                    storing to timeSpent
                }
                .flatMap { (storing, timeSpent) ->
                    timeSpent.sessions.map { session ->
                        Embedding.TimerSession(
                            IdGenerator.newId(),
                            EntityMetaData.newEntity(repositories.shouldEncrypt),
                            0.0,
                            EmbeddingParent.Entity(
                                storing.id.toItem(ScheduledItemModel)
                            ),
                            session.start,
                            session.span,
                            "empty"
                        )
                    }
                }
            // Returning here means nothing is saved when there is no work to do.
            if (newEmbeddings.isEmpty()) {
                loge { "MigrateToSchema31 backfill: no rows to create, skipping" }
                return
            }
            loge { "MigrateToSchema31 backfill: creating ${newEmbeddings.size} TimerSession rows" }

            // Step 4: persist to local in chunks of 3000 rows.
            newEmbeddings.splitToChunks(3000).forEach { chunk ->
                val chunkStoring = chunk.map { embedding -> embedding.toStoringData() }
                // Each chunk is saved before the next is built. If a later chunk fails, the
                // earlier chunks stay saved.
                repositories.embeddings.saveStoringDataToLocal(chunkStoring, true)
            }
        } catch (e: Throwable) {
            // Every error ends up here and is only logged, so run returns normally and the caller
            // carries on.
            loge { "MigrateToSchema31 failed: ${e::class.simpleName}: ${e.message}" }
        }
    }
}
