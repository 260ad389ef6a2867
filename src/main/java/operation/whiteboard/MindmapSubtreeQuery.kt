package operation.whiteboard

import entity.Embedding

/**
 * Descendant ids of a mindmap node, together with all mindmap nodes grouped
 * by their parent node.
 */
data class MindmapSubtreeQuery(
    val descendantIds: Set<String>,
    val childrenByParent: Map<String?, List<Embedding.MindmapNode>>
)
