/*
 * Saves an embedding and returns the items whose views must be told of the change. The previous
 * stored version is read before the save so that later steps can compare the old and new state.
 * The returned list joins the embedding itself, its parent, ancestors or mention containers, and
 * any calendar sessions refreshed because a regular subtask's repeatable changed. Completion
 * propagation runs last and its outcome is not part of the returned result.
 */
package operation.embedding

import entity.ContainMedia
import entity.Embedding
import entity.Entity
import entity.support.Item
import entity.support.embedding.entityOrNull
import entity.toItem
import operation.UpdateEntityResult
import operation.join
import operation.relationship.GetMentionRelationshipsOfContent
import operation.relationship.UpdateRelationshipsOfContainer
import operation.subtask.FindCalendarSessionsWithSubtask
import operation.subtask.PropagateSubtaskLinkCompletion
import operation.subtask.RefreshScheduledItemSubtasks
import operation.subtask.getParentPath
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class SaveEmbedding(
    val entity: Embedding,
    val repositories: Repositories
) : Operation {
    suspend fun run(): UpdateEntityResult {
        if (entity is ContainMedia
            || entity is Embedding.OutlineNode
            || entity is Embedding.InlineNote
            || entity is Embedding.SubtaskNode
            || entity is Embedding.WhiteboardElement
        ) {
            // Relationship updating happens before the new version is stored.
            UpdateRelationshipsOfContainer(entity, repositories).run()
        }
        // This must come before the save, or the comparisons below would see the new value twice
        // and never detect a change; on a first save it is null.
        val oldEmbedding = repositories.embeddings.getItem(entity.id)
        repositories.embeddings.save(entity)
        return getEntitiesToNotifyChanges()
            .plus(refreshMentionContainers(oldEmbedding, entity))
            .also {
                // Completion propagation runs only after the result is built; it adds nothing to
                // the returned list.
                propagateCompletionState(oldEmbedding, entity)
            }
    }

    private suspend fun propagateCompletionState(oldEmbedding: Embedding?, embedding: Embedding) {
        // The previous state is null when no earlier version exists or the earlier version was a
        // different subtype, because the safe cast then fails.
        when (embedding) {
            is Embedding.SubtaskNode.Subtask -> PropagateSubtaskLinkCompletion(
                item = Item(EmbeddingModel, embedding.id),
                prevState = (oldEmbedding as? Embedding.SubtaskNode.Subtask)?.state,
                newState = embedding.state,
                repositories = repositories
            ).run()
            is Embedding.OutlineNode.Node -> PropagateSubtaskLinkCompletion(
                item = Item(EmbeddingModel, embedding.id),
                prevState = (oldEmbedding as? Embedding.OutlineNode.Node)?.completableState,
                newState = embedding.completableState,
                repositories = repositories
            ).run()
            is Embedding.CollectionItem -> PropagateSubtaskLinkCompletion(
                item = Item(EmbeddingModel, embedding.id),
                prevState = (oldEmbedding as? Embedding.CollectionItem)?.completableState,
                newState = embedding.completableState,
                repositories = repositories
            ).run()
            else -> {}
        }
    }

    private suspend fun getEntitiesToNotifyChanges(): UpdateEntityResult {
        // Outline nodes report only their ancestor chain and skip the mention lookup; other kinds
        // report mention containers plus, for subtask nodes, the parent path.
        val affectedEntities: List<Item<out Entity>> = if (entity is Embedding.OutlineNode) {
            getAffectedParentNodes(entity)
        } else {
            val mentionContainers = GetMentionRelationshipsOfContent(entity.toItem(), repositories).run().map { it.container }
            val subtaskParents = if (entity is Embedding.SubtaskNode) {
                getParentPath(repositories, entity).map { it.item }
            } else emptyList()
            mentionContainers + subtaskParents
        }
        // The order is the embedding, then its parent, then affected items; the list is not
        // deduplicated.
        val result = mutableListOf<Item<out Entity>>(entity.toItem())
        // Inline notes never add their parent, and a parent that resolves to no entity is skipped.
        if (entity !is Embedding.InlineNote) entity.parent.entityOrNull?.let { result.add(it) }
        result.addAll(affectedEntities)
        return UpdateEntityResult(result)
    }

    /**
     * When a regular subtask's repeatable flag changes, refreshes the subtasks of the calendar sessions
     * that contain it. Identical repeatables short-circuit so unrelated saves stay cheap.
     */
    private suspend fun refreshMentionContainers(
        oldEmbedding: Embedding?,
        embedding: Embedding
    ): UpdateEntityResult {
        if (oldEmbedding is Embedding.SubtaskNode.Subtask.Habit && embedding is Embedding.SubtaskNode.Subtask.Habit) {
            return UpdateEntityResult.empty()
        }
        // A previous version that is missing or not a regular subtask returns empty, so a change
        // from habit to regular triggers no refresh.
        val oldRepeatable = (oldEmbedding as? Embedding.SubtaskNode.Subtask.Regular)?.repeatable
            ?: return UpdateEntityResult.empty()
        val newRepeatable = (embedding as? Embedding.SubtaskNode.Subtask.Regular)?.repeatable
            ?: return UpdateEntityResult.empty()
        if (oldRepeatable == newRepeatable) return UpdateEntityResult.empty()
        // Each matching session is refreshed on its own, and their results are merged into one.
        return FindCalendarSessionsWithSubtask(embedding.id, repositories).run()
            .map { RefreshScheduledItemSubtasks(it, repositories).run() }
            .join()
    }

    // Collects the chain of parent outline nodes, nearest parent first.
    private suspend fun getAffectedParentNodes(node: Embedding.OutlineNode, temp: List<Item<out Embedding.OutlineNode>> = emptyList()): List<Item<out Embedding.OutlineNode>> {
        // Recursion stops when a node has no parent. For C under B under A, the result is [B, A].
        val parentNode: Embedding.OutlineNode = node.parentNode?.let { repositories.embeddings.getItemCast<Embedding.OutlineNode>(it) }
            ?: return temp
        val result = temp + parentNode.toItem()
        return getAffectedParentNodes(parentNode, result)

    }
}
