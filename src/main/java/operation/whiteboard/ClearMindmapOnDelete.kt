package operation.whiteboard

import data.repository.QueryCondition
import data.repository.QuerySpec
import entity.Embedding
import entity.support.embedding.EmbeddingType
import entity.support.embedding.indexingId
import entity.support.embedding.toEmbeddingParent
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import serializable.intValue

/**
 * Collects every [Embedding.MindmapNode] whose parent is the given Mindmap element and deletes
 * them all.
 *
 * Done via a single query on the parent's index (as [DeleteMindmapSubtree] finds the nodes) — not
 * recursive descent.
 */
class ClearMindmapOnDelete(
    val whiteboardElementId: String,
    val repositories: Repositories
) : Operation {

    suspend fun run() {
        // Only nodes whose parent is this element match. Nodes of other parents are left in place.
        val nodes = repositories.embeddings.query(
            QuerySpec.and(
                QueryCondition.equal("parent_index", whiteboardElementId.toItem(EmbeddingModel).toEmbeddingParent().indexingId),
                QueryCondition.equal("type", EmbeddingType.MindmapNode.intValue)
            )
        )
        // When nothing matches, no delete call is made.
        if (nodes.isEmpty()) return
        repositories.embeddings.deleteByIds(nodes.map { it.id })
    }
}
