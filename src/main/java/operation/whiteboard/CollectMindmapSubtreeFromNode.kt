package operation.whiteboard

import data.repository.QueryCondition
import data.repository.QuerySpec
import entity.Embedding
import entity.support.RichContent
import entity.support.embedding.EmbeddingType
import entity.support.embedding.indexingId
import entity.support.embedding.toEmbeddingParent
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import serializable.intValue

/**
 * Pure read — queries all [Embedding.MindmapNode]s of the mindmap element, then recursively
 * assembles a [MindmapSubtree] tree.
 *
 * If [rootNodeId] is null → root-level subtree:
 *   - Take all MindmapNodes without a parent node.
 *   - Sort them by order ascending.
 *   - Recursively build each as a child of a synthetic root titled after the mindmap element.
 *
 * If [rootNodeId] is non-null → that node as the root.
 */
class CollectMindmapSubtreeFromNode(
    val whiteboardElementId: String,
    val rootNodeId: String?,
    val repositories: Repositories
) : Operation {

    suspend fun run(): MindmapSubtree {
        // Gather all MindmapNode embeddings for this mindmap
        val allEmbeddings = repositories.embeddings.query(
            QuerySpec.and(
                QueryCondition.equal("parent_index", whiteboardElementId.toItem(EmbeddingModel).toEmbeddingParent().indexingId),
                QueryCondition.equal("type", EmbeddingType.MindmapNode.intValue)
            )
        )

        // Only MindmapNode instances are kept. Any other result of the query is dropped.
        val nodes = allEmbeddings.filterIsInstance<Embedding.MindmapNode>()

        // Build a lookup map: parent id → list of child MindmapNodes
        val childrenMap = mutableMapOf<String?, MutableList<Embedding.MindmapNode>>()
        for (node in nodes) {
            // The null key holds the top-level nodes. A node whose parentNode is not among the
            // fetched nodes is never reached from any root.
            childrenMap.getOrPut(node.parentNode) { mutableListOf() }.add(node)
        }

        // The given id must be one of this mindmap's nodes, or this throws.
        if (rootNodeId != null) {
            // Subtree rooted at the given node, keeping all its descendants.
            val targetNode = nodes.find { it.id == rootNodeId }
                ?: throw IllegalArgumentException("Mindmap node not found: $rootNodeId")
            val (subtree, depth) = buildSubtreeNode(targetNode, childrenMap)
            return MindmapSubtree(subtree, depth)
        } else {
            // Whole mindmap: a synthetic root over the top-level nodes.
            val mindmapTitle = repositories.embeddings.getItemCast<Embedding.WhiteboardElement.Mindmap>(
                whiteboardElementId
            )?.title ?: throw IllegalArgumentException("Mindmap element not found: $whiteboardElementId")

            // Top-level nodes are ordered by ascending order. With no top-level nodes, the root
            // gets no children.
            val rootNodes = childrenMap[null]?.sortedBy { sortedIt -> sortedIt.order } ?: emptyList()
            val childNodes = rootNodes.map { node -> buildSubtreeNode(node, childrenMap) }
            val childSubtreeNodes = childNodes.map { it.first }
            // The synthetic root sits one level above its deepest child. Example: children with
            // depths 0 and 2 give a root depth of 3. With no children the depth is 0.
            val maxChildDepth = if (childNodes.isEmpty()) -1 else childNodes.maxOf { pair -> pair.second }
            val rootDepth = if (childSubtreeNodes.isNotEmpty()) maxChildDepth + 1 else 0

            val syntheticRoot = MindmapSubtreeNode(
                title = mindmapTitle,
                body = RichContent.empty(),
                swatch = null,
                order = 0.0,
                children = childSubtreeNodes
            )
            return MindmapSubtree(syntheticRoot, rootDepth)
        }
    }

    /** Returns a [Pair] of (converted node, subtree depth) where depth=0 for leaf. */
    private fun buildSubtreeNode(
        node: Embedding.MindmapNode,
        childrenMap: Map<String?, List<Embedding.MindmapNode>>
    ): Pair<MindmapSubtreeNode, Int> {
        // sortedBy is stable, so nodes with equal order keep their query order.
        val children = childrenMap[node.id]?.sortedBy { it.order } ?: emptyList()
        if (children.isEmpty()) {
            return Pair(
                MindmapSubtreeNode(
                    title = node.title,
                    body = node.body,
                    swatch = node.swatch,
                    order = node.order,
                    children = emptyList()
                ),
                0
            )
        }
        val childResults = children.map { buildSubtreeNode(it, childrenMap) }
        // maxOf cannot fail here, because the empty case returned above.
        val maxChildDepth = childResults.maxOf { it.second }
        return Pair(
            MindmapSubtreeNode(
                title = node.title,
                body = node.body,
                swatch = node.swatch,
                order = node.order,
                children = childResults.map { it.first }
            ),
            maxChildDepth + 1
        )
    }
}
