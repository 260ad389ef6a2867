/*
 * Turns a scheduled subtask into its UI model by reading stored embeddings and resolving notes,
 * comments, parent section paths and habits through the repositories. Completable items map
 * straight across; subtask nodes take their title and order from their embedding, and habit
 * completions need a valid habit. A null result means the backing embedding or habit could not be
 * resolved.
 */
package ui

import entity.Embedding
import entity.support.ScheduledItemSubtask
import entity.support.toItem
import entity.support.toValidUIItem
import entity.support.ui.toUI
import operation.subtask.getParentPath
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.core.data.Repositories

/**
 * Completable items pass through with their item and due date and need no repository lookups.
 */
suspend fun ScheduledItemSubtask.toUI(repositories: Repositories): UIScheduledItemSubtask? = when (this) {
    is ScheduledItemSubtask.CompletableItem ->
        UIScheduledItemSubtask.CompletableItem(this.item, this.dueDate)
    is ScheduledItemSubtask.SubtaskNode -> {
        // If the embedding lookup yields null, the whole conversion returns null.
        val embedding = repositories.embeddings.getItemCast<Embedding.SubtaskNode>(this.id) ?: return null
        when (embedding) {
            is Embedding.SubtaskNode.Section -> {
                // A section keeps only its title, parent path and order, whatever kind of
                // scheduled node points at it.
                UIScheduledItemSubtask.SubtaskNode.Section(this.id, embedding.title, getParentPath(repositories, embedding), embedding.order)
            }
            is Embedding.SubtaskNode.Subtask -> {
                // Note, comment and parent path are resolved once here and shared by all three
                // subtask kinds below.
                val note = embedding.note.toUI(repositories)
                val comment = embedding.comment.toUI(repositories)
                val parentPath = getParentPath(repositories, embedding)
                // Only Regular subtasks carry a due date; any other subtask embedding gives null.
                val dueDate = when (embedding) {
                    is Embedding.SubtaskNode.Subtask.Regular -> embedding.dueDate
                    else -> null
                }
                when (this) {
                    is ScheduledItemSubtask.SubtaskNode.Once -> {
                        // A one-off subtask takes its state from the stored embedding, while the
                        // two kinds below use the scheduled item's own state.
                        UIScheduledItemSubtask.SubtaskNode.Subtask.Once(
                                id = this.id,
                                title = embedding.title,
                                state = embedding.state,
                                dueDate = dueDate,
                                parentPath = parentPath,
                                note = note,
                                order = embedding.order,
                                comment = comment
                        )
                    }
                    is ScheduledItemSubtask.SubtaskNode.Repeatable -> {
                        UIScheduledItemSubtask.SubtaskNode.Subtask.Repeatable(
                                id = this.id,
                                title = embedding.title,
                                state = this.state,
                                dueDate = dueDate,
                                parentPath = parentPath,
                                note = note,
                                comment = comment,
                                order = embedding.order
                        )
                    }
                    is ScheduledItemSubtask.SubtaskNode.HabitSubtask -> {
                        // Without a valid habit the subtask is shown as a plain repeatable one
                        val habit = this.habit.toItem(HabitModel).toValidUIItem(repositories)
                                ?: return UIScheduledItemSubtask.SubtaskNode.Subtask.Repeatable(
                                        id = this.id,
                                        title = embedding.title,
                                        state = this.state,
                                        dueDate = dueDate,
                                        parentPath = parentPath,
                                        note = note,
                                        comment = comment,
                                        order = embedding.order
                                )
                        // Reached only when the habit resolved to a valid UI item, which is
                        // carried along with the usual subtask fields.
                        UIScheduledItemSubtask.SubtaskNode.Subtask.HabitSubtask(
                                id = this.id,
                                title = embedding.title,
                                state = this.state,
                                dueDate = dueDate,
                                parentPath = parentPath,
                                note = note,
                                comment = comment,
                                order = embedding.order,
                                habit = habit
                        )
                    }
                }
            }
        }
    }
    is ScheduledItemSubtask.HabitCompletion -> {
        // Actions are converted before the habit check, so they are resolved even when an invalid
        // habit then makes the result null.
        val actions = this.actions.toUI(repositories)
        val item = this.habit.toItem(HabitModel).toValidUIItem(repositories) ?: return null
        UIScheduledItemSubtask.HabitCompletion(this.id, item, this.completions, this.state, actions)
    }
}
