package entity.support.ui

/**
 * Every node below this outline node, at any depth: each child followed by its own descendants.
 * A node whose children were not loaded (null) contributes none.
 */
fun UIEmbedding.OutlineNode.getChildrenSubtasksNested(): List<UIEmbedding.OutlineNode> =
    children.orEmpty().flatMap { listOf(it) + it.getChildrenSubtasksNested() }
