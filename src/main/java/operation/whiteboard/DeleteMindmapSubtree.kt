/*
 * Deletes a mindmap node and everything below it on one whiteboard element. All mindmap nodes of
 * the element are loaded and grouped by parent, a breadth-first walk from the target collects the
 * ids, and one delete call removes them.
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
 * Deletes the target node plus all of its descendants.
 */
class DeleteMindmapSubtree(
    val whiteboardElementId: String,
    val targetNodeId: String,
    val repositories: Repositories
) : Operation {

    suspend fun run() {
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
        // The target is deleted even when it has no children. For A with child B and grandchild C,
        // the walk visits A, then B, then C, and deletes all three.
        val toDelete = mutableSetOf(targetNodeId)
        val queue = ArrayDeque<String>()
        queue.add(targetNodeId)
        while (queue.isNotEmpty()) {
            val current = queue.removeFirst()
            byParent[current]?.forEach {
                toDelete.add(it.id)
                queue.add(it.id)
            }
        }
        // The set removes duplicate ids before the single delete call.
        repositories.embeddings.deleteByIds(toDelete.toList())
    }
}
