package org.welvitra.diary.core.presentation.communication.renderData

import ui.UIScheduledItemSubtask

/**
 * Maps each UI subtask variant to its render-data form. The when has no else branch, so a new
 * subtype must be mapped here before this compiles. CompletableItem takes its id, title and
 * state from its item. HabitCompletion requires a non-null state and throws when it is null.
 */
fun UIScheduledItemSubtask.toRD(): RDUIScheduledItemSubtask = when (this) {
    is UIScheduledItemSubtask.CompletableItem -> RDUIScheduledItemSubtask.CompletableItem(
        item = item.toRD(),
        state = item.state.toRD(),
        dueDate = dueDate?.toRD(),
        id = item.id,
        title = item.title,
    )

    is UIScheduledItemSubtask.SubtaskNode.Subtask.Once -> RDUIScheduledItemSubtask.SubtaskNode.Subtask.Once(
        id = id,
        title = title,
        state = state.toRD(),
        dueDate = dueDate?.toRD(),
        parentPath = parentPath.map { it.toRD() },
        note = note.toRD(),
        comment = comment.toRD(),
        order = order,
    )

    is UIScheduledItemSubtask.SubtaskNode.Subtask.Repeatable -> RDUIScheduledItemSubtask.SubtaskNode.Subtask.Repeatable(
        id = id,
        title = title,
        state = state.toRD(),
        dueDate = dueDate?.toRD(),
        parentPath = parentPath.map { it.toRD() },
        note = note.toRD(),
        comment = comment.toRD(),
        order = order
    )

    is UIScheduledItemSubtask.SubtaskNode.Subtask.HabitSubtask -> RDUIScheduledItemSubtask.SubtaskNode.Subtask.HabitSubtask(
        id = id,
        title = title,
        state = state.toRD(),
        dueDate = dueDate?.toRD(),
        parentPath = parentPath.map { it.toRD() },
        note = note.toRD(),
        comment = comment.toRD(),
        order = order,
        habit = habit.toRD()
    )

    // Sections carry no state and no due date.
    is UIScheduledItemSubtask.SubtaskNode.Section -> RDUIScheduledItemSubtask.SubtaskNode.Section(
        id,
        title,
        null,
        null,
        parentPath.map { it.toRD() },
        order
    )

    is UIScheduledItemSubtask.HabitCompletion -> RDUIScheduledItemSubtask.HabitCompletion(
        id = id,
        habit = habit.toRD(),
        completions = completions,
        state = state!!.toRD(),
        completionState = completionState.toRD(),
        dueDate = dueDate?.toRD(),
        actions = actions.map { it.toRD() }
    )
}
