/*
 * Moves a subtask node so it sits right after another node, under that node's objective or section
 * parent. It then saves the change and notifies the database listeners. It returns null without
 * writing anything when a node or path cannot be resolved or a check fails.
 */
package business.useCase

import component.architecture.UseCaseResult
import data.repository.QuerySpec
import entity.Embedding
import entity.getOrderForItemAfter
import entity.toItem
import entity.support.embedding.toEmbeddingParent
import entity.support.id
import operation.embedding.SaveEmbedding
import operation.subtask.getParentAsObjectiveOrSection
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged

internal suspend fun SubtaskUseCase.MoveSubtaskNodeNextToAnotherNode.executeAsFlowBody(): UseCaseResult? {
    val (node, parentPath) = SubtaskUseCase.getNodeAndParentPath(this.node, repositories) ?: return null
    val (uiNodeNextTo, uiParentPath) = SubtaskUseCase.getUINodeAndParentPath(nextTo, repositories) ?: return null
    // Both paths must share the same first entry, or the move is rejected.
    if (parentPath.first() != uiParentPath.first()) return null
    // A node cannot be moved next to one of its own descendants
    if (uiParentPath.any { it.id == this.node }) return null
    val parentOfNext = getParentAsObjectiveOrSection(uiNodeNextTo.parent.entity, repositories) ?: return null
    val siblingNodes = repositories.embeddings.queryCast<Embedding.SubtaskNode>(QuerySpec.subtaskNodesOfParent(parentOfNext.toItem().toEmbeddingParent()))
    // The order comes from the target parent's current children, so the moved node lands directly
    // after uiNodeNextTo.
    val newOrder = siblingNodes.getOrderForItemAfter(uiNodeNextTo)
    val changes = SaveEmbedding(
        node.update(repositories) {
            parent = parentOfNext.toItem().toEmbeddingParent()
            order = newOrder
        },
        repositories
    ).run()
    notifyDatabaseChanged(changes)
    return SubtaskUseCase.MoveSubtaskNodeNextToAnotherNode.Success
}
