/*
 * Reattaches a subtask node to the first entry of its parent path when that entry holds an
 * objective, giving it an order one unit below the last sibling. It then saves the node and
 * reports the database change. Any other case returns null and changes nothing.
 */
package business.useCase

import component.architecture.UseCaseResult
import data.repository.QuerySpec
import entity.Embedding
import entity.support.embedding.toEmbeddingParent
import operation.embedding.SaveEmbedding
import org.welvitra.diary.appcore.entity.support.ObjectiveModel
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import utils.sortByOrder

internal suspend fun SubtaskUseCase.MoveNodeToRoot.executeAsFlowBody(): UseCaseResult? {
    val (node, parentPath) = SubtaskUseCase.getNodeAndParentPath(this.node, repositories) ?: return null
    // An empty parent path leaves nothing to attach to, so the move is dropped.
    val nearestParent = parentPath.takeIf { it.isNotEmpty() }?.first() ?: return null
    if (nearestParent.item.model is ObjectiveModel) {
        val siblingNodes = repositories.embeddings.queryCast<Embedding.SubtaskNode>(QuerySpec.subtaskNodesOfParent(nearestParent.item.toEmbeddingParent()))
        val lastNode = siblingNodes.sortByOrder().lastOrNull()
        // Example: a last sibling with order 3.0 gives 2.0, and no siblings give -1.0.
        val newOrder = (lastNode?.order ?: 0.0) - 1.0
        val changes = SaveEmbedding(
            node.update(repositories) {
                parent = nearestParent.item.toEmbeddingParent()
                order = newOrder
            },
            repositories
        ).run()
        notifyDatabaseChanged(changes)
        return SubtaskUseCase.MoveNodeToRoot.Success
    }
    // Parents that are not objectives are left untouched.
    return null
}
