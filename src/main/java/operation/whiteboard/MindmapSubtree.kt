/*
 * Pairs a subtree's root node with a maximum depth value.
 */
package operation.whiteboard

data class MindmapSubtree(val root: MindmapSubtreeNode, val maxDepth: Int)
