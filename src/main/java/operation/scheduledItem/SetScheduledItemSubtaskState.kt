package operation.scheduledItem

import entity.support.ScheduledItemSubtask
import entity.support.snapshot.ScheduledItemSubtaskSnapshot
import entity.support.snapshot.toSnapshot
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge

/**
 * Always returns a snapshot: a matched variant, a fresh snapshot, or this one when re-snapshotting
 * fails.
 */
private suspend fun ScheduledItemSubtaskSnapshot.mirroring(
    subtask: ScheduledItemSubtask,
    repositories: Repositories
): ScheduledItemSubtaskSnapshot {
    // For matching variants, keep the frozen snapshot and copy over only the mutable state.
    // Sections are kept as they are whatever the subtask is.
    when {
        this is ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Repeatable && subtask is ScheduledItemSubtask.SubtaskNode.Repeatable ->
            copy(state = subtask.state)
        this is ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.HabitSubtask && subtask is ScheduledItemSubtask.SubtaskNode.HabitSubtask ->
            copy(state = subtask.state)
        // Once snapshots take nothing from the live subtask, so the frozen snapshot is returned
        // unchanged.
        this is ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Once && subtask is ScheduledItemSubtask.SubtaskNode.Once ->
            this
        this is ScheduledItemSubtaskSnapshot.SubtaskNode.Section ->
            this
        // Completions, state and actions come from the live subtask; every other field stays
        // frozen.
        this is ScheduledItemSubtaskSnapshot.HabitCompletion && subtask is ScheduledItemSubtask.HabitCompletion ->
            copy(
                completions = subtask.completions,
                state = subtask.state,
                actions = subtask.actions
            )
        // Positional arguments: this relies on copy's first two parameters being item and due
        // date, in that order.
        this is ScheduledItemSubtaskSnapshot.CompletableItem && subtask is ScheduledItemSubtask.CompletableItem ->
            copy(subtask.item, subtask.dueDate)
        else -> null
    }?.let { return it }
    // Any other pairing: re-snapshot the live subtask. A null result means it could not be
    // re-snapshotted; keep the frozen snapshot instead of failing.
    return subtask.toSnapshot(repositories) ?: loge {
        "mirroring: could not re-snapshot edited subtask ${subtask.id}; keeping frozen snapshot, edit dropped for this entry"
    }
        .let { this }
}
