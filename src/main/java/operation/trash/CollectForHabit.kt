package operation.trash

import entity.Embedding
import entity.Relationship
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Embeddings and subtask links arrive already collected. If any async child fails, coroutineScope
 * cancels the others and rethrows.
 */
internal suspend fun CollectCascadeData.collectForHabit(
    embeddings: List<Embedding>,
    subtaskLinks: List<Relationship>,
): CollectCascadeData.Result = coroutineScope {
    // The three collections run concurrently and are awaited in call order,
    // so the merged result keeps a fixed ordering.
    val records   = async { collectHabitRecords() }
    val scheds    = async { collectSchedulersAndCascade() }
    val snapshots = async { collectSnapshotsAndCascade(entity) }

    // Subtask links are merged as relationships, not as embeddings.
    CollectCascadeData.Result(embeddings)
        .plus(CollectCascadeData.Result(relationships = subtaskLinks))
        .plus(records.await())
        .plus(scheds.await())
        .plus(snapshots.await())
}
