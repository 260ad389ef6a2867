/*
 * Moves the listed subtask nodes under an objective one at a time, giving each a fresh order and
 * saving it with SaveEmbedding, then joins the per-node results into one.
 */
package operation.subtask

import data.repository.QuerySpec
import entity.Embedding
import entity.Objective
import entity.support.Item
import entity.support.embedding.toEmbeddingParent
import operation.UpdateEntityResult
import operation.embedding.SaveEmbedding
import operation.join
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import utils.sortByOrder

class MoveSubtaskNodesToObjective(val nodes: List<String>,
                                   val newParent: Item<Objective>,
                                   val repositories: Repositories): Operation {

    suspend fun run(): UpdateEntityResult {
        // Empty input returns early without querying.
        if (nodes.isEmpty()) return UpdateEntityResult.empty()
        val ops = nodes.map { nodeId ->
            // Order is taken from the last subtask node currently under the new parent, minus one
            val lastOder = repositories.embeddings.queryCast<Embedding.SubtaskNode>(QuerySpec.subtaskNodesOfParent(newParent.toEmbeddingParent())).sortByOrder().lastOrNull()?.order ?: 0.0
            val newOder = lastOder - 1
            val node = repositories.embeddings.getItemCast<Embedding.SubtaskNode>(nodeId)
            // An unknown id contributes an empty result instead of failing the move.
            if (node == null) UpdateEntityResult.empty()
            else SaveEmbedding(node.update(repositories) {
                parent = newParent.toEmbeddingParent()
                order = newOder
            }, repositories).run()
        }
        return ops.join()
    }
}
