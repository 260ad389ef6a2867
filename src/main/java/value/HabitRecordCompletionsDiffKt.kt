/*
 * Computes per-habit, per-date completion deltas between a scheduled item and its prior version.
 * habitRecordDiffs collects an item's contributions according to its kind, and compareTo subtracts
 * the prior list from the new one. calculateHabitCompletionDiffs chains them and treats a null
 * prior item as an empty list.
 */
package value

import entity.ScheduledItem
import entity.support.CompletableItemState
import entity.support.ScheduledItemSubtask
import entity.support.recordDiff
import entity.support.recordDiff
import entity.support.snapshot.ScheduledItemSubtaskSnapshot
import entity.support.snapshot.getRecordDiff
import entity.support.getRecordDiff
import entity.support.snapshot.recordDiff

fun entity.ScheduledItem.calculateHabitCompletionDiffs(existing: entity.ScheduledItem?): List<HabitRecordCompletionsDiff> {
    return habitRecordDiffs().compareTo(existing?.habitRecordDiffs() ?: listOf())
}

fun entity.ScheduledItem.habitRecordDiffs(): List<HabitRecordCompletionsDiff> {
    return when (this) {
        is ScheduledItem.Planner.CalendarSession -> {
            // Due items read their live subtasks, and items in any other state read the frozen
            // snapshots.
            when (completableState) {
                is CompletableItemState.OnDue -> {
                    // Habit subtasks need the item's date to build a diff, so a null date drops
                    // them.
                    subtasks.filterIsInstance<ScheduledItemSubtask.HabitCompletion>().mapNotNull { subtask -> subtask.getRecordDiff() } +
                            subtasks.filterIsInstance<ScheduledItemSubtask.SubtaskNode.HabitSubtask>().mapNotNull { subtask -> date?.let { subtask.recordDiff(it) } }
                }
                else -> {
                    subtaskSnapshots.filterIsInstance<ScheduledItemSubtaskSnapshot.HabitCompletion>().mapNotNull { subtask -> subtask.getRecordDiff() } +
                            subtaskSnapshots.filterIsInstance<ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.HabitSubtask>().mapNotNull { subtask -> date?.let { subtask.recordDiff(it) } }
                }
            }
        }
        is ScheduledItem.Planner.Reminder.HabitRecord -> {
            // Only Done slots count, each using the date and completions from its log's record.
            slots.filterIsInstance<HabitRecordSlotState.Done>()
                .map { doneSlotState -> HabitRecordCompletionsDiff(habit, doneSlotState.log.record.date, doneSlotState.log.completions) }
        }
        is ScheduledItem.Planner.Reminder.Regular -> subtasks.filterIsInstance<ScheduledItemSubtask.SubtaskNode.HabitSubtask>()
            .mapNotNull { subtask -> date?.let { subtask.recordDiff(it) } }
        else -> listOf()
    }
}

/**
 * Negates every entry of other, sums completionsDiff per (habit, date), and drops sums that are
 * exactly 0.0. Example: 2.0 here and 0.5 in other for the same pair give 2.0 + -0.5 = 1.5, and a
 * pair found only in other stays negative.
 */
fun List<HabitRecordCompletionsDiff>.compareTo(other: List<HabitRecordCompletionsDiff>): List<HabitRecordCompletionsDiff> {
    return (this + other.map { habitRecordDiff -> habitRecordDiff.copy(completionsDiff = -habitRecordDiff.completionsDiff) })
                .groupBy { habitRecordDiff -> Pair(habitRecordDiff.habit, habitRecordDiff.date) }
                .map { (_, halfResults) ->
                    halfResults.reduce { acc, recordDiff ->
                        acc.copy(completionsDiff = acc.completionsDiff + recordDiff.completionsDiff)
                    }
                }
                .filter { it.completionsDiff != 0.0 }
}
