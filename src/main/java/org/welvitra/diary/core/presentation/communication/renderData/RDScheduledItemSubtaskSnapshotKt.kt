/*
 * Converts a domain subtask snapshot into its render-data counterpart, with one when branch per
 * variant. Nested values go through their own toRD extensions.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.isNotBlank
import entity.support.snapshot.ScheduledItemSubtaskSnapshot

fun ScheduledItemSubtaskSnapshot.toRD(): RDScheduledItemSubtaskSnapshot {
    return when(this) {
        is ScheduledItemSubtaskSnapshot.CompletableItem -> RDScheduledItemSubtaskSnapshot.CompletableItem(id, title, item.toRD())
        is ScheduledItemSubtaskSnapshot.HabitCompletion -> RDScheduledItemSubtaskSnapshot.HabitCompletion(id, habit.toRD(), completions, state.toRD())
        is ScheduledItemSubtaskSnapshot.SubtaskNode.Section -> RDScheduledItemSubtaskSnapshot.SubtaskNode.Section(id, title, parentPath.map { it.toRD() }, order)
        is ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask -> RDScheduledItemSubtaskSnapshot.SubtaskNode.Subtask(
            id,
            title,
            parentPath.map { it.toRD() },
            order,
            state.toRD(),
            note.isNotBlank(),
            comment.isNotBlank(),
            dueDate?.toRD()
        )
    }
}
