/*
 * Pairs a mindmap element id with an optional root node id.
 */
package entity.support.whiteboard

data class MindmapSubtreeSource(
    val mindmapElementId: String,
    val rootNodeId: String?,
)
