/*
 * Finds the next due, unarchived subtask after a given one among the nodes of the same level of a
 * UI subtask tree. It first locates the list that holds the current id, then orders those nodes
 * and scans past the current one.
 */
package operation.objective

import entity.support.CompletableItemState
import entity.support.ui.UIEmbedding
import org.welvitra.diary.core.operation.Operation

class GetNextSubtaskInSection: Operation {
    fun runFromUISubtasks(currentSubtaskId: String, subtasks: List<UIEmbedding.SubtaskNode>): UIEmbedding.SubtaskNode.Subtask? {
       val siblings = findSiblings(currentSubtaskId, subtasks) ?: return null
        // Higher order comes first, so the next subtasks are the lower-order siblings that follow;
        // the type filter skips sections among them.
        val sorted = siblings.sortedByDescending { it.order }
        val index = sorted.indexOfFirst { it.entityId == currentSubtaskId }
        if (index < 0) return null
        return sorted.drop(index + 1).filterIsInstance<UIEmbedding.SubtaskNode.Subtask>()
                .firstOrNull() {
                    it.state == CompletableItemState.OnDue && !it.archived
                }
    }

    private fun findSiblings(currentSubtaskId: String, subtasks: List<UIEmbedding.SubtaskNode>): List<UIEmbedding.SubtaskNode>? {
        // Each level is checked before descending into its sections, so the shallowest match wins.
        subtasks.forEach {
            if (it.entityId == currentSubtaskId) return subtasks
        }
        subtasks.forEach {
            if (it is UIEmbedding.SubtaskNode.Section) {
                val result = findSiblings(currentSubtaskId, it.children)
                if (result != null) return result
            }
        }
        return null
    }
}
