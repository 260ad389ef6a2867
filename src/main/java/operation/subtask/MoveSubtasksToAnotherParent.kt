/*
 * Reassigns every subtask node directly under one objective to another objective and saves them in
 * a single batch.
 */
package operation.subtask

import data.repository.QuerySpec
import entity.Embedding
import entity.Objective
import entity.support.Item
import entity.support.embedding.toEmbeddingParent
import operation.UpdateEntityResult
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

/**
 *  After this, subtasks of current parent will have new parent, subtask trees under these subtasks are not updated.
 */

class MoveSubtasksToAnotherParent(val currentParent: Item<Objective>, val newParent: Item<Objective>, val repositories: Repositories): Operation {

    suspend fun run(): UpdateEntityResult {
        // Only parent is changed, so moved nodes keep their old order values and may interleave
        // with nodes already under the new parent.
        val subtasks = repositories.embeddings.queryCast<Embedding.SubtaskNode>(QuerySpec.subtaskNodesOfParent(currentParent.toEmbeddingParent())).map { it.update(repositories) {
            parent = newParent.toEmbeddingParent()
        } }
        repositories.embeddings.save(subtasks)
        // Both parents are reported as updated, even when no nodes were found.
        return UpdateEntityResult.items(currentParent, newParent)
    }
}
