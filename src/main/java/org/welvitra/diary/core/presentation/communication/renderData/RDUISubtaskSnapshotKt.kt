/*
 * Converts a UI subtask tree to render data recursively. A section sends each child through this
 * same function, so nested sections map at any depth.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.UISubtaskSnapshot
import entity.support.ui.completedChildCount
import entity.support.ui.earliestDueDate
import entity.support.ui.totalChildCount

fun UISubtaskSnapshot.toRD(): RDUISubtaskSnapshot {
    // Section counts and the earliest due date come from the imported extension properties on
    // UISubtaskSnapshot. Null due dates stay null.
    return when (this) {
        is UISubtaskSnapshot.Section -> RDUISubtaskSnapshot.Section(
            id = id,
            title = title,
            children = children.map { it.toRD() },
            completedChildCount = completedChildCount,
            totalChildCount = totalChildCount,
            earliestDueDate = earliestDueDate?.toRD()
        )

        is UISubtaskSnapshot.Subtask -> RDUISubtaskSnapshot.Subtask(
            id = id,
            title = title,
            state = state.toRD(),
            note = note.toRD(),
            comment = comment.toRD(),
            dueDate = dueDate?.toRD(),
            repeatable = repeatable,
            repeatCompletionCount = repeatCompletionCount,
            repeatGoal = repeatGoal,
        )
    }
}
