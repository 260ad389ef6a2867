/*
 * Copies subtask trees, given by their root node ids, so that the copies hang under newParent. run
 * loads each root, expands it into its UI tree and gives every node in that tree a fresh id, then
 * merges these per-tree id maps into one. processForSingleRootNode builds and saves a copy of
 * every node in one tree using that merged map.
 */
package operation.subtask

import entity.Embedding
import entity.Objective
import entity.entityData.EmbeddingData
import entity.entityData.toData
import entity.support.Item
import entity.support.duplicateForNewEntity
import entity.support.toItem
import entity.support.embedding.EmbeddingParent
import entity.support.embedding.toEmbeddingParent
import entity.support.ui.getAllNodes
import entity.support.ui.toUISubtaskNode
import operation.UpdateEntityResult
import operation.join
import operation.embedding.SaveEmbedding
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.operation.Operation

data class DuplicateSubtasks(val rootNodes: List<String>, val newParent: Item<Objective>, val repositories: Repositories): Operation {

    suspend fun run(): UpdateEntityResult {
        if (rootNodes.isEmpty()) return UpdateEntityResult.empty()

        //get all uiNodes need to copy
        val pairs = rootNodes.mapNotNull { rootNodeId ->
            val rootNode = repositories.embeddings.getItemCast<Embedding.SubtaskNode>(rootNodeId) ?: return@mapNotNull null
            val uiNode = rootNode.toUISubtaskNode(repositories) ?: return@mapNotNull null
            val allOriginalNodes = uiNode.getAllNodes()
            val newIdsMap = uiNode.getAllNodes().map { it.entityId }.associateWith { IdGenerator.newId() }

            uiNode to (allOriginalNodes to newIdsMap)
        }
        // Reached when every given root was dropped, and it keeps reduce below from running on an
        // empty list, which would throw.
        if (pairs.isEmpty()) return UpdateEntityResult.empty()
        //get all id map
        val allIdMap = pairs.map { it.second.second }.reduce { acc, next ->
            acc + next
        }

        return pairs.map { (uiNode, value) ->
            val rootNode = uiNode.entity
            val originalNodes = value.first
            processForSingleRootNode(rootNode, originalNodes.map { it.entity }, allIdMap)
        }.join()
    }

    private suspend fun processForSingleRootNode(rootNode: Embedding.SubtaskNode, originalNodes: List<Embedding.SubtaskNode>, idMap: Map<String, String>): UpdateEntityResult {
        val entities = originalNodes.map { node ->
            val newId = idMap[node.id]!!
            val data = node.toData()
            val duplicatedContent = data.richContent?.duplicateForNewEntity(newId.toItem(EmbeddingModel), repositories)

            // Only the root is attached to newParent. Every other copy points at the new id of its
            // old parent, so the copied tree keeps its shape; for example, an old child C under
            // root R gets the parent idMap[R.id].
            val parent: EmbeddingParent.Entity = if (node.id == rootNode.id) {
                newParent.toEmbeddingParent()
            } else {
                idMap[node.parent.entity.id]!!.toItem(EmbeddingModel).toEmbeddingParent()
            }

            //duplicate
            EmbeddingData.duplicate(node, duplicatedContent, null, newParent = parent).toEntity(newId, repositories)
        }

        // save
        val saveResults = entities.map { entity -> SaveEmbedding(entity, repositories).run() }
        // The per-node save results are combined into one result by join.
        return saveResults.join()
    }
}
