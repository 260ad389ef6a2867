package operation.whiteboard

import data.repository.QueryCondition
import data.repository.QuerySpec
import entity.Embedding
import entity.support.embedding.EmbeddingType
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import serializable.intValue

/**
 * Collects every [Embedding.MindmapNode] whose `parent` is the given Mindmap element id and
 * deletes them all.
 *
 * Done via a single query on the `parent` field — not recursive descent.
 */
class ClearMindmapOnDelete(
    val whiteboardElementId: String,
    val repositories: Repositories
) : Operation {

    suspend fun run() {
        // Only nodes whose `parent` field equals this element id match. Nodes with some other
        // `parent` value are left in place.
        val nodes = repositories.embeddings.query(
            QuerySpec.and(
                QueryCondition.equal("parent", whiteboardElementId),
                QueryCondition.equal("type", EmbeddingType.MindmapNode.intValue)
            )
        )
        // When nothing matches, no delete call is made.
        if (nodes.isEmpty()) return
        repositories.embeddings.deleteByIds(nodes.map { it.id })
    }
}
