package entity.support.snapshot

import entity.support.CompletableItemState
import entity.support.ScheduledItemSubtask
import entity.support.ui.toRichContent
import ui.toCompletionAction
import ui.UIScheduledItemSubtask
import ui.toUI
import value.HabitRecordCompletionsDiff
import value.HabitRecordSlotState
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories

/**
 * Suspends because toUI reads from the repositories; a null from toUI gives a null snapshot.
 */
suspend fun ScheduledItemSubtask.toSnapshot(repositories: Repositories): ScheduledItemSubtaskSnapshot? {
    return toUI(repositories)?.toSnapshot()
}

/**
 * Used as an expression, so every subtype must be matched here. Sections are written with an empty
 * child list.
 */
fun UIScheduledItemSubtask.toSnapshot(): ScheduledItemSubtaskSnapshot = when(this) {
    is UIScheduledItemSubtask.CompletableItem -> ScheduledItemSubtaskSnapshot.CompletableItem(item, dueDate)
    is UIScheduledItemSubtask.SubtaskNode.Subtask.Once -> ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Once(
        id, title, parentPath.map { it.toSnapshotValid() }, state, dueDate, note.toRichContent(), comment.toRichContent(), order
    )
    is UIScheduledItemSubtask.SubtaskNode.Subtask.Repeatable -> ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Repeatable(
        id, title, parentPath.map { it.toSnapshotValid() }, state, dueDate, note.toRichContent(), comment.toRichContent(), order
    )
    is UIScheduledItemSubtask.SubtaskNode.Section -> ScheduledItemSubtaskSnapshot.SubtaskNode.Section(
        id, title, emptyList(), order
    )
    is UIScheduledItemSubtask.HabitCompletion -> ScheduledItemSubtaskSnapshot.HabitCompletion(
        id, habit.toSnapshotValid(), completions, completionState, actions.map { it.toCompletionAction() }
    )
    is UIScheduledItemSubtask.SubtaskNode.Subtask.HabitSubtask -> ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.HabitSubtask(
        id, title, parentPath.map { it.toSnapshotValid() }, state, dueDate, note.toRichContent(), comment.toRichContent(), order, habit.toSnapshotValid()
    )
}

/**
 * Only ids, state and completion data carry back; title, note, comment, order and parent path are
 * dropped.
 */
fun ScheduledItemSubtaskSnapshot.toSubtask(): ScheduledItemSubtask = when(this) {
    is ScheduledItemSubtaskSnapshot.CompletableItem -> ScheduledItemSubtask.CompletableItem(item, dueDate)
    is ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Once -> ScheduledItemSubtask.SubtaskNode.Once(id)
    is ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Repeatable -> ScheduledItemSubtask.SubtaskNode.Repeatable(id, state)
    is ScheduledItemSubtaskSnapshot.SubtaskNode.Section -> ScheduledItemSubtask.SubtaskNode.Once(id)
    is ScheduledItemSubtaskSnapshot.HabitCompletion -> ScheduledItemSubtask.HabitCompletion(id, habit.item.id, completions, state, actions)
    is ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.HabitSubtask -> ScheduledItemSubtask.SubtaskNode.HabitSubtask(id, habit.item.id, state)
}

fun ScheduledItemSubtaskSnapshot.HabitCompletion.getRecordDiff(): HabitRecordCompletionsDiff? {
    // Copied to a local so the smart cast to Done holds on the next lines.
    val state = state
    return if (state is HabitRecordSlotState.Done) {
        // The date comes from the logged record, not from any date the caller holds.
        HabitRecordCompletionsDiff(habit.item.id, state.log.record.date, state.log.completions)
    } else {
        null
    }
}

/**
 * Only a Completed subtask yields a diff, counted as exactly one completion (1.0) on the given
 * date.
 */
fun ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.HabitSubtask.recordDiff(date: DateTimeDate): HabitRecordCompletionsDiff? =
    if (state is CompletableItemState.Ended.Completed) {
        HabitRecordCompletionsDiff(habit.item.id, date, 1.0)
    } else {
        null
    }
