/*
 * Copies a subtask section's node tree into new embeddings. run loads the section, builds its UI
 * tree, flattens it and gives each node a fresh id. processAllNodes turns each original into a
 * copy linked to its copied parent's id, then saves the copies and joins the saves into one
 * UpdateEntityResult.
 */
package operation.subtask

import entity.Embedding
import entity.entityData.EmbeddingData
import entity.entityData.toData
import entity.support.toItem
import entity.support.duplicateForNewEntity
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

data class DuplicateSubtaskSection(val sectionId: String, val repositories: Repositories): Operation {
    suspend fun run(): UpdateEntityResult {
        // A missing section, or one that yields no tree, gives an empty result and nothing is
        // saved.
        val section = repositories.embeddings.getItemCast<Embedding.SubtaskNode.Section>(sectionId) ?: return UpdateEntityResult.empty()
        val root = section.toUISubtaskNode(repositories) ?: return UpdateEntityResult.empty()
        val allNodes = root.getAllNodes()
        // Each node of the section's tree gets a fresh id for its copy
        val idMap = allNodes.map { it.entityId }.map { it to IdGenerator.newId() }.associate { it }
        return processAllNodes(section, allNodes.map { it.entity }, idMap)
    }

    private suspend fun processAllNodes(root: Embedding.SubtaskNode.Section, nodes: List<Embedding.SubtaskNode>, idMap: Map<String, String>): UpdateEntityResult {
        return nodes.map { node ->
            val id = idMap[node.id]!!
            // Rich content is duplicated against the new id; nodes without rich content get null.
            val content = node.toData().richContent?.duplicateForNewEntity(id.toItem(EmbeddingModel), repositories)
            // Only the root copy keeps the section's parent, gets " - copy" appended and takes
            // order minus one (5 becomes 4). Other copies are re-parented through idMap, whose !!
            // throws if a parent lies outside the tree.
            EmbeddingData.duplicate(
                    original = node,
                    withRichContent = content,
                    null,
                    newParent = if (node.id == root.id) root.parent else idMap[node.parent.entity.id]!!.toItem(EmbeddingModel).toEmbeddingParent(),
                    newTitle = if (node.id == root.id) root.title + " - copy" else null,
                    newOrder = if (node.id == root.id) root.order - 1 else node.order
            ).toEntity(id, repositories)
        }.map { nodeToSave ->
            SaveEmbedding(nodeToSave, repositories).run()
        }.join()
    }

}
