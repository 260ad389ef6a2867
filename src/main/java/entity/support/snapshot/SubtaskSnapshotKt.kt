/*
 * Converts a subtask tree node into snapshot form, recursing through sections so nested children
 * are converted one by one.
 */
package entity.support.snapshot

import entity.support.ui.UIEmbedding.SubtaskNode
import entity.support.ui.toRichContent

fun SubtaskNode.toSnapshot(): SubtaskSnapshot = when (this) {
    is SubtaskNode.Subtask.Regular -> SubtaskSnapshot.Subtask(entityId, title, state, note.toRichContent(), comment.toRichContent(), dueDate, repeatable, repeatingCompletionCount, repeatingGoal)
    is SubtaskNode.Subtask.Habit -> SubtaskSnapshot.Subtask(entityId, title, state, note.toRichContent(), comment.toRichContent(), null, true, repeatingCompletionCount, null)
    is SubtaskNode.Section -> SubtaskSnapshot.Section(entityId, title, children.map { it.toSnapshot() })
}
