package operation.whiteboard

import entity.Embedding
import entity.Entity
import entity.entityData.EmbeddingData
import entity.support.Item
import entity.support.isNotBlank
import entity.toItem
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.operation.Operation

/**
 * Pure mapping helper — no repository I/O. Converts a [MindmapSubtreeNode] tree into a flat list of
 * subtask [Embedding]s under [parent], with vertical-ruler positions starting at −1 and decreasing
 * by 1 for every emitted embedding.
 *
 * Leaf nodes produce a regular subtask node. Nodes with children produce a section node (with a
 * fresh id); a non-blank body of such a node is emitted as a regular subtask node inside the section,
 * followed by the node's children, also inside the section.
 */
class BuildSubtaskEmbeddingsFromMindmapSubtree(
    val parent: Item<Entity>,
    val children: List<MindmapSubtreeNode>,
    val repositories: Repositories
) : Operation {

    suspend fun run(): List<Embedding> {
        return buildEmbeddings()
    }

    private fun buildEmbeddings(): List<Embedding> {
        val result = mutableListOf<Embedding>()
        // Positions are shared across the whole recursion, so they follow depth-first order.
        // Example: leaf A, then section B with a body and child C, gives A −1, B −2, B's body −3,
        // C −4.
        var position = -1.0

        fun emitNodes(parent: Item<out Entity>, nodes: List<MindmapSubtreeNode>) {
            for (node in nodes) {
                if (node.children.isEmpty()) {
                    // Regular leaf node
                    val regular = EmbeddingData.subtaskNodeRegular(
                        parent,
                        node.title,
                        position,
                        node.body
                    )
                    // Each emitted embedding takes the current position and then lowers it by one,
                    // so no two embeddings share a position.
                    result += regular.toEntity(null, repositories)
                    position -= 1
                } else {
                    // Section node
                    val sectionId = IdGenerator.newId()
                    val section = EmbeddingData.subtaskNodeSection(
                        parent,
                        node.title,
                        position
                    )
                    result += section.toEntity(sectionId, repositories)
                    position -= 1


                    // The section was just appended, so last() is that section.
                    val sectionItem = result.last().toItem()

                    // Emit body-only annotation for section if non-blank body
                    if (node.body.isNotBlank()) {
                        // The body goes inside the section as a regular node that reuses the
                        // section's title. A blank body emits nothing and uses no position.
                        val bodyAnnotation = EmbeddingData.subtaskNodeRegular(
                            sectionItem,
                            node.title,
                            position,
                            node.body
                        )
                        result += bodyAnnotation.toEntity(null, repositories)
                        position -= 1


                    }

                    // Recurse: children of this section get parent annotation = the section node
                    emitNodes(sectionItem, node.children)
                }
            }
        }

        // Top-level nodes hang off [parent]
        emitNodes(parent, children)

        return result
    }
}
