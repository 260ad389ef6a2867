/*
 * Rebuilds a scheduled item's subtask snapshot from current repository data. The `refresh`
 * extension wraps the snapshot in an operation and calls `run`, which branches on the snapshot
 * kind. A subtask node is reloaded as an embedding, turned into a UI node and split into subtasks.
 * Each subtask becomes a new snapshot carrying its ancestor path. `getState` reads the same
 * wrapped snapshot, so a completion state is carried over only for the subtask the snapshot itself
 * names.
 */
package operation.subtask

import entity.Embedding
import entity.support.CompletableItemState
import entity.support.owningHabitIdOrNull
import entity.support.snapshot.ScheduledItemSubtaskSnapshot
import entity.support.snapshot.toSnapshot
import entity.support.snapshot.toSnapshotValid
import entity.support.ui.UIEmbedding
import entity.support.ui.asSubtasks
import entity.support.ui.toRichContent
import entity.support.ui.toUISubtaskNode
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

/**
 * Holds one snapshot per instance; both `run` and `getState` read it, so reusing an instance for
 * another snapshot is not possible.
 */
class RefreshCalendarSessionSubtaskSnapshot(
        val snapshot: ScheduledItemSubtaskSnapshot,
        val repositories: Repositories
) : Operation {

    /**
     * Returns a list because one subtask node can expand into several subtask snapshots, while
     * other kinds stay a single entry.
     */
    suspend fun run(): List<ScheduledItemSubtaskSnapshot> {
        when (snapshot) {
            is ScheduledItemSubtaskSnapshot.HabitCompletion,
            is ScheduledItemSubtaskSnapshot.CompletableItem -> {
                // These kinds need no repository lookup and are returned unchanged as a
                // one-element list.
                return listOf(snapshot)
            }
            is ScheduledItemSubtaskSnapshot.SubtaskNode -> {
                // Section snapshots also reach this branch, since they are subtask nodes; if the
                // lookup by id gives null, the refresh yields an empty list rather than the stale
                // snapshot.
                val habitNode = repositories.embeddings.getItemCast<Embedding.SubtaskNode>(snapshot.id)?.toUISubtaskNode(repositories)
                        ?: return emptyList()
                // Each subtask from `asSubtasks` maps to exactly one snapshot, keeping the order
                // `asSubtasks` returns.
                return habitNode.asSubtasks().map { subtask ->
                    val ancestors = repositories.getParentPath(subtask.entity)
                    // Only the Habit branch uses this id; it is found from the ancestor path
                    // before that path is converted to snapshots.
                    val owningHabitId = ancestors.owningHabitIdOrNull()
                    val ancestorsAsSnapshot = ancestors.map { it.toSnapshotValid() }
                    when (subtask) {
                        is UIEmbedding.SubtaskNode.Subtask.Regular -> {
                            when {
                                // Both variants carry the same fields, including `dueDate`; only
                                // the class differs, chosen by the `repeatable` flag.
                                subtask.repeatable -> {
                                    ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Repeatable(
                                            id = subtask.entityId,
                                            title = subtask.title,
                                            parentPath = ancestorsAsSnapshot,
                                            state = subtask.getState(),
                                            dueDate = subtask.dueDate,
                                            note = subtask.note.toRichContent(),
                                            comment = subtask.comment.toRichContent(),
                                            order = subtask.order
                                    )
                                }
                                else -> {
                                    ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Once(
                                            id = subtask.entityId,
                                            title = subtask.title,
                                            parentPath = ancestorsAsSnapshot,
                                            state = subtask.getState(),
                                            dueDate = subtask.dueDate,
                                            note = subtask.note.toRichContent(),
                                            comment = subtask.comment.toRichContent(),
                                            order = subtask.order
                                    )
                                }
                            }
                        }
                        is UIEmbedding.SubtaskNode.Subtask.Habit -> {
                            // Prefers the habit found among the ancestors; with none, it looks up
                            // the id of the subtask's direct parent entity.
                            val linkedHabit = repositories.habits.getItem(owningHabitId ?: subtask.parent.entity.id)
                            when {
                                linkedHabit != null -> {
                                    // Habit subtasks always get a null due date and embed a
                                    // snapshot of the linked habit.
                                    ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.HabitSubtask(
                                            id = subtask.entityId,
                                            title = subtask.title,
                                            parentPath = ancestorsAsSnapshot,
                                            state = subtask.getState(),
                                            dueDate = null,
                                            note = subtask.note.toRichContent(),
                                            comment = subtask.comment.toRichContent(),
                                            order = subtask.order,
                                            habit = linkedHabit.toSnapshot()
                                    )
                                }
                                else -> {
                                    // When no habit is found, the subtask falls back to a plain
                                    // `Repeatable` snapshot, still with a null due date.
                                    ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Repeatable(
                                            id = subtask.entityId,
                                            title = subtask.title,
                                            parentPath = ancestorsAsSnapshot,
                                            state = subtask.getState(),
                                            dueDate = null,
                                            note = subtask.note.toRichContent(),
                                            comment = subtask.comment.toRichContent(),
                                            order = subtask.order
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the stored state only when the refreshed snapshot was a subtask and this subtask has
     * its id. For example, refreshing subtask A with a saved state keeps that state for A, while
     * any other subtask produced gets `OnDue`. Sections and the other kinds always give `OnDue`.
     */
    private fun UIEmbedding.SubtaskNode.Subtask.getState(): CompletableItemState {
        return when (snapshot) {
            is ScheduledItemSubtaskSnapshot.HabitCompletion,
            is ScheduledItemSubtaskSnapshot.CompletableItem,
            is ScheduledItemSubtaskSnapshot.SubtaskNode.Section -> {
                CompletableItemState.OnDue
            }
            is ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask -> {
                if (entityId == snapshot.id) {
                    snapshot.state
                } else {
                    CompletableItemState.OnDue
                }
            }
        }
    }
}

/**
 * Rebuilds a subtask snapshot from the current repository data. Completable items and habit completions are
 * returned as they are; a subtask node that can no longer be found gives an empty list.
 */
suspend fun ScheduledItemSubtaskSnapshot.refresh(repositories: Repositories): List<ScheduledItemSubtaskSnapshot> {
    // Builds a new operation for each call, so no state is shared between refreshes.
    return RefreshCalendarSessionSubtaskSnapshot(this, repositories).run()
}
