/*
 * Moves a mindmap node, with its subtree, under a new parent, either within one mindmap or into
 * another one. It checks the move first, then gathers the source subtree ids so it can refuse
 * moves that would create a cycle. It then picks an order value that puts the node first among its
 * new siblings. A move within one mindmap updates the node in place and returns a command holding
 * the before and after data. A move across mindmaps hands the node and its descendants to
 * crossMindmapSaveChain. Both paths notify listeners for the note.
 */
package business.useCase

import component.architecture.UseCaseResult

import entity.Embedding
import entity.entityData.toData
import entity.support.toItem
import entity.support.embedding.toEmbeddingParent

import operation.whiteboard.CollectMindmapSubtreeIds

import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.component.EventBus

internal suspend fun WhiteboardUseCase.MoveMindmapNode.executeBody(): UseCaseResult {
    require(newParentNodeId != nodeId) {
        "Cannot move a node onto itself"
    }

    val crossMindmap = sourceMindmapElementId != destinationMindmapElementId

    // A node that no longer exists is treated as done, with no command, rather than as an error.
    val node = repositories.embeddings.getItemCast<Embedding.MindmapNode>(nodeId)
        ?: return WhiteboardUseCase.MoveMindmapNode.Success(null)

    check(node.parent.entity.id == sourceMindmapElementId) {
        "Node does not belong to the given source mindmap"
    }

    // Keeping the same parent in the same mindmap changes nothing, so the order is not recomputed
    // either.
    if (!crossMindmap && node.parentNode == newParentNodeId) {
        return WhiteboardUseCase.MoveMindmapNode.Success(null)
    }

    val sourceQuery = CollectMindmapSubtreeIds(sourceMindmapElementId, nodeId, repositories).run()

    if (!crossMindmap) {
        // This cycle check runs only within one mindmap. A null new parent skips it.
        if (newParentNodeId != null && newParentNodeId in sourceQuery.descendantIds) {
            error("Cycle: cannot move into descendant")
        }
    }

    val query = if (crossMindmap) {
        CollectMindmapSubtreeIds(destinationMindmapElementId, null, repositories).run()
    } else {
        sourceQuery
    }
    // The moved node is placed before all of its new siblings.
    val targetSiblings = query.childrenByParent[newParentNodeId].orEmpty().filterNot { it.id == nodeId }
    // The node itself is filtered out so its current order is not counted. For example, sibling
    // orders 2.0 and 5.0 give 1.0, and no siblings gives 0.0.
    val newOrder = if (targetSiblings.isEmpty()) 0.0 else targetSiblings.minOf { it.order } - 1.0

    val cmd = if (crossMindmap) {
        val destParent = destinationMindmapElementId.toItem(EmbeddingModel).toEmbeddingParent()
        val result = crossMindmapSaveChain(
            node,
            sourceQuery.descendantIds,
            destParent,
            newParentNodeId,
            newOrder,
            sourceQuery.descendantIds + nodeId
        )
        EventBus.notifyEmbeddingsChangedForParent(noteId)
        return result
    } else {
        val beforeData = node.toData()
        val updated = node.update(repositories) {
            parentNode = newParentNodeId
            order = newOrder
        }
        val saved = updated.saveAndNotify(repositories)
        val afterData = saved.toData()
        // A command is produced only when the saved data actually differs from the data before the
        // update.
        if (beforeData != afterData) WhiteboardCommand.EmbeddingUpdate(nodeId, beforeData, afterData) else null
    }
    val result: UseCaseResult = WhiteboardUseCase.MoveMindmapNode.Success(cmd)
    EventBus.notifyEmbeddingsChangedForParent(noteId)
    return result
}
