/*
 * Picks the id of the first habit subtask snapshot in a planner item's snapshot list.
 */
package operation.habit

import entity.ScheduledItem
import entity.support.snapshot.ScheduledItemSubtaskSnapshot

/**
 * Only calendar sessions and regular reminders are searched; any other planner, or a list with no
 * habit subtask, gives null.
 */
fun ScheduledItem.Planner.firstHabitSubtaskSnapshotId(): String? =
    when (this) {
        is ScheduledItem.Planner.CalendarSession -> subtaskSnapshots.filterIsInstance<ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.HabitSubtask>().firstOrNull()?.id
        is ScheduledItem.Planner.Reminder.Regular -> subtaskSnapshots.filterIsInstance<ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.HabitSubtask>().firstOrNull()?.id
        else -> null
    }
