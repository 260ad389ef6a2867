package business.useCase

import component.architecture.UseCaseResult
import entity.Embedding
import entity.entityData.toData
import entity.support.embedding.EmbeddingParent
import org.welvitra.diary.appcore.entity.support.update

/**
 * Moves [node] and its [descendantIds] into the mindmap element [destParent]. The node hangs
 * under [newParentNodeId] with [newOrder]; descendants keep their parent nodes and orders. Only
 * ids in [movedIds] are saved, each with an EmbeddingUpdate; together they form one Compound
 * command (null when nothing was moved). Descendants that no longer load are skipped.
 */
internal suspend fun WhiteboardUseCase.MoveMindmapNode.crossMindmapSaveChain(
    node: Embedding.MindmapNode,
    descendantIds: Set<String>,
    destParent: EmbeddingParent.Entity,
    newParentNodeId: String?,
    newOrder: Double,
    movedIds: Set<String>
): UseCaseResult {
    val descendants = descendantIds.mapNotNull { repositories.embeddings.getItemCast<Embedding.MindmapNode>(it) }
    val commands = (listOf(node) + descendants).filter { it.id in movedIds }.map { moving ->
        val beforeData = moving.toData()
        val saved = moving.update(repositories) {
            parent = destParent
            if (moving.id == node.id) {
                parentNode = newParentNodeId
                order = newOrder
            }
        }.saveAndNotify(repositories)
        WhiteboardCommand.EmbeddingUpdate(moving.id, beforeData, saved.toData())
    }
    return WhiteboardUseCase.MoveMindmapNode.Success(commands.takeIf { it.isNotEmpty() }?.let { WhiteboardCommand.Compound(it) })
}
