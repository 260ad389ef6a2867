/*
 * Copies whole outline-node trees, with fresh ids, under a new parent entity. For each root id,
 * run loads the node and all its descendants and maps every node id to a new generated id. It then
 * merges these maps and passes each tree to processForSingleRootNode, which builds and saves the
 * copies with parent-node and mirror links moved to the new ids. All save results are joined into
 * one result.
 */
package operation.outline

import entity.Embedding.OutlineNode
import entity.HasTitle
import entity.entityData.EmbeddingData
import entity.entityData.toData
import entity.support.duplicateForNewEntity
import entity.support.embedding.EmbeddingParent
import entity.support.toItem
import operation.UpdateEntityResult
import operation.embedding.SaveEmbedding
import operation.join
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.operation.Operation

class DuplicateOutlineNodes(
        val rootNodes: List<String>,
        val newParent: EmbeddingParent.Entity,
        val repositories: Repositories
): Operation {
    suspend fun run(): UpdateEntityResult {
        // load each root node, get all of its children and map them to new ids
        val nodesAndIdMaps: List<Pair<OutlineNode, Pair<List<OutlineNode>, Map<String, String>>>> = rootNodes.mapNotNull {
            // A root id that does not load as an OutlineNode is skipped rather than failing the
            // operation.
            val rootNode = repositories.embeddings.getItemCast<OutlineNode>(it) ?: return@mapNotNull null
            val allChildren = GetAllChildrenOfOutlineNode(rootNode.parent, rootNode.id, repositories).run()
            // distinctBy keeps the root, or any node listed twice, from getting two new ids.
            val allNodes = (allChildren + rootNode).distinctBy { it.id }
            val allIds = allNodes.map { it.id }
            val idMaps =  allIds.map {
                it to IdGenerator.newId()
            }.toMap()
            // Throws if the generator returned the same new id twice within one tree.
            require(idMaps.values.distinct().size == idMaps.size)
            rootNode to (allNodes to idMaps)
        }
        // combine id maps
        val mergedIdMap = nodesAndIdMaps.map { it.second.second }.reduceOrNull() { acc, map -> acc + map } ?: mapOf()
        val embeddingSaves: List<UpdateEntityResult> = nodesAndIdMaps.map { processForSingleRootNode(it.first, it.second.first, mergedIdMap) }
        return embeddingSaves.join()
    }

    private suspend fun processForSingleRootNode(rootNode: OutlineNode, originalNodes: List<OutlineNode>, idMap: Map<String, String>): UpdateEntityResult {
        val newEntities = originalNodes.map {
            // The !! cannot fail, because every node in originalNodes has a key in its own tree's
            // map.
            val newId = idMap[it.id]!!
            val data = it.toData()
            val richContent = data.richContent?.run { duplicateForNewEntity(newId.toItem(EmbeddingModel), repositories) }
            val richContent2 = data.richContent2?.run { duplicateForNewEntity(newId.toItem(EmbeddingModel), repositories) }
            // A title is passed only when copying under the same parent. Only the root copy gets
            // the " - copy" suffix.
            val newTitle: String? = if ((it is HasTitle) && (rootNode.parent == newParent)) {
                if (it.id == rootNode.id) "${it.title} - copy" else it.title
            } else null
            // place the duplicated root node just before its original
            val newOrder = if (it.id == rootNode.id) rootNode.order - 1 else it.order
            // A node whose parent is in the tree points to that parent's copy. The root keeps its
            // original parentNode.
            val newParentNode = idMap[it.parentNode] ?: rootNode.parentNode

            val newEmbedding = EmbeddingData.Companion.duplicate(
                    original = it,
                    withRichContent = richContent,
                    withRichContent2 = richContent2,
                    newParent = newParent,
                    newTitle = newTitle,
                    newOrder = newOrder,
                    newParentNode = newParentNode,
                    mirrorWithOriginalNode = when(it) {
                        is OutlineNode.Mirror -> idMap[it.original]
                        is OutlineNode.Node -> null
                    }
            )
            newEmbedding.toEntity(newId, repositories)
        }
        val saves = newEntities.map { SaveEmbedding(it, repositories).run() }
        return saves.join()
    }
}
