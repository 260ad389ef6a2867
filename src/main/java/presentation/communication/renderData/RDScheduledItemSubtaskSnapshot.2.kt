package presentation.communication.renderData

import entity.support.isNotBlank
import entity.support.snapshot.ScheduledItemSubtaskSnapshot

/**
 * Render data keeps only whether note and comment have non-blank text, not the text itself;
 * sections carry no state or due date, and a habit entry takes its title from the habit.
 */
fun ScheduledItemSubtaskSnapshot.toRD(): RDScheduledItemSubtaskSnapshot {
  return when (this) {
    is ScheduledItemSubtaskSnapshot.CompletableItem -> RDScheduledItemSubtaskSnapshot
      .CompletableItem(
        id,
        title,
        item.toRD()
      )

    is ScheduledItemSubtaskSnapshot.HabitCompletion -> RDScheduledItemSubtaskSnapshot
      .HabitCompletion(
        id,
        habit.title,
        habit.toRD(),
        completions,
        state.toRD()
      )

    is ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask -> RDScheduledItemSubtaskSnapshot
      .SubtaskNode.Subtask(
        id,
        title,
        parentPath.map { it.toRD() },
        order,
        state.toRD(),
        note.isNotBlank(),
        comment.isNotBlank(),
        dueDate?.toRD()
      )

    is ScheduledItemSubtaskSnapshot.SubtaskNode.Section -> RDScheduledItemSubtaskSnapshot
      .SubtaskNode.Section(
        id = id,
        title = title,
        parentPath = parentPath.map { it.toRD() },
        order = order
      )
  }
}
