package operation.habit

import entity.support.ui.UIEmbedding

/**
 * Maps each subtask id to the ids of its enclosing sections. Children of subtasks are never
 * visited.
 */
private fun collectAncestors(
    node: UIEmbedding.SubtaskNode,
    ancestors: Set<String>,
    acc: MutableMap<String, Set<String>>,
) {
    when (node) {
        is UIEmbedding.SubtaskNode.Subtask -> acc[node.entity.id] = ancestors
        is UIEmbedding.SubtaskNode.Section -> {
            val new = ancestors + node.entity.id
            node.children.forEach { collectAncestors(it, new, acc) }
        }
    }
}
