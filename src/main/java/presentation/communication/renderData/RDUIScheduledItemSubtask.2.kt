package presentation.communication.renderData

import ui.UIScheduledItemSubtask

/**
 * Maps each UI variant to its render-data twin; the when is an expression, so a new variant will
 * not compile until mapped here.
 */
fun UIScheduledItemSubtask.toRD(): RDUIScheduledItemSubtask {
    return when (this) {
        is UIScheduledItemSubtask.CompletableItem -> {
            // Id, title, state and validity come from the wrapped item; only the wrapper's due
            // date is used, and it becomes startTime.
            RDUIScheduledItemSubtask.CompletableItem(
                valid = item.toRD(),
                state = item.state.toRD(),
                startTime = dueDate?.toRD(),
                id = item.id,
                title = item.title,
            )
        }
        is UIScheduledItemSubtask.SubtaskNode.Subtask.Once -> {
            RDUIScheduledItemSubtask.SubtaskNode.Subtask.Once(
                id = id,
                title = title,
                state = state.toRD(),
                dueDate = dueDate?.toRD(),
                parentPath = parentPath.map { it.toRD() },
                note = note.toRD(),
                comment = comment.toRD(),
                order = order
            )
        }
        is UIScheduledItemSubtask.SubtaskNode.Subtask.Repeatable -> {
            RDUIScheduledItemSubtask.SubtaskNode.Subtask.Repeatable(
                id = id,
                title = title,
                state = state.toRD(),
                dueDate = dueDate?.toRD(),
                parentPath = parentPath.map { it.toRD() },
                note = note.toRD(),
                comment = comment.toRD(),
                order = order
            )
        }
        is UIScheduledItemSubtask.SubtaskNode.Subtask.HabitSubtask -> {
            RDUIScheduledItemSubtask.SubtaskNode.Subtask.HabitSubtask(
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
        }
        is UIScheduledItemSubtask.SubtaskNode.Section -> {
            // Sections carry no state and no due date
            RDUIScheduledItemSubtask.SubtaskNode.Section(
                id,
                title,
                null,
                null,
                parentPath.map { it.toRD() },
                order
            )
        }
        is UIScheduledItemSubtask.HabitCompletion -> {
            // A null state throws NullPointerException here, so HabitCompletion needs one. The
            // title is taken from the habit.
            RDUIScheduledItemSubtask.HabitCompletion(
                id = id,
                habit = habit.toRD(),
                title = habit.title,
                completions = completions,
                state = state!!.toRD(),
                actionState = completionState.toRD(),
                startTime = dueDate?.toRD(),
                actions = actions.map { it.toRD() }
            )
        }
    }
}

/**
 * Returns a copy with only the state replaced and leaves the receiver unchanged. Section also
 * takes a state here.
 */
fun RDUIScheduledItemSubtask.withState(state: RDCompletableItemState): RDUIScheduledItemSubtask {
    return when (this) {
        is RDUIScheduledItemSubtask.CompletableItem -> {
            copy(state = state)
        }
        is RDUIScheduledItemSubtask.HabitCompletion -> copy(state = state)
        is RDUIScheduledItemSubtask.SubtaskNode.Subtask.HabitSubtask -> copy(state = state)
        is RDUIScheduledItemSubtask.SubtaskNode.Subtask.Once -> copy(state = state)
        is RDUIScheduledItemSubtask.SubtaskNode.Subtask.Repeatable -> copy(state = state)
        is RDUIScheduledItemSubtask.SubtaskNode.Section -> copy(state = state)
    }
}
