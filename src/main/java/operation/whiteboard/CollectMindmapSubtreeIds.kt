/*
 * Finds the ids of every descendant of one mindmap node on a whiteboard element by a breadth-first
 * walk, using the same node query as DeleteMindmapSubtree. All mindmap nodes of the element are
 * loaded once and grouped by parent id. That grouping drives the walk and is returned alongside
 * the ids.
 */
package operation.whiteboard

import data.repository.QueryCondition
import data.repository.QuerySpec
import entity.Embedding
import entity.support.toItem
import entity.support.embedding.EmbeddingType
import entity.support.embedding.indexingId
import entity.support.embedding.toEmbeddingParent
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import serializable.getIntValue

/**
 * Collects the ids of all descendants of [rootNodeId] (breadth-first) with the
 * same query as [DeleteMindmapSubtree], and returns them together with the
 * nodes grouped by parent.
 */
class CollectMindmapSubtreeIds(
    val whiteboardElementId: String,
    val rootNodeId: String?,
    val repositories: Repositories
) : Operation {

    suspend fun run(): MindmapSubtreeQuery {
        val all = repositories.embeddings.query(
            QuerySpec.and(
                QueryCondition.equal(
                    "parent_index",
                    whiteboardElementId.toItem(EmbeddingModel)
                        .toEmbeddingParent()
                        .indexingId
                ),
                QueryCondition.equal("type", EmbeddingType.MindmapNode.getIntValue())
            )
        ).filterIsInstance<Embedding.MindmapNode>()

        val byParent = all.groupBy { it.parentNode }
        if (rootNodeId == null) {
            // With no root, no walk is done, but the full grouping is still returned.
            return MindmapSubtreeQuery(emptySet(), byParent)
        }

        val ids = mutableSetOf<String>()
        val queue = ArrayDeque<String>()
        // The walk starts from the root's children, so the root itself is not added to the result.
        byParent[rootNodeId]?.forEach { queue.add(it.id) }
        while (queue.isNotEmpty()) {
            val current = queue.removeFirst()
            // A failed add means this id was already collected, so repeated ids and cycles are not
            // walked again.
            if (!ids.add(current)) continue
            byParent[current]?.forEach { queue.add(it.id) }
        }
        return MindmapSubtreeQuery(ids, byParent)
    }
}
