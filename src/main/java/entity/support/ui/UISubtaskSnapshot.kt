/*
 * Turns stored subtask snapshots into display snapshots and works out progress figures from the
 * resulting tree. toUI walks the tree recursively and resolves each subtask's note and comment
 * through the repositories. The extension properties then walk the converted tree the same way, so
 * sections only gather figures from their children and add nothing themselves.
 */
package entity.support.ui

import entity.support.CompletableItemState
import entity.support.snapshot.SubtaskSnapshot
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories

/**
 * A subtask snapshot as shown: a subtask, or a section holding further snapshots.
 */
sealed class UISubtaskSnapshot(open val id: String, open val title: String) {
    data class Subtask(
        override val id: String,
        override val title: String,
        val state: CompletableItemState,
        val note: UIRichContent,
        val comment: UIRichContent,
        val dueDate: DateTimeDate?,
        val repeatable: Boolean,
        val repeatCompletionCount: Int?,
        val repeatGoal: Int?
    ) : UISubtaskSnapshot(id, title)

    data class Section(
        override val id: String,
        override val title: String,
        val children: List<UISubtaskSnapshot>
    ) : UISubtaskSnapshot(id, title)
}

/**
 * Sections are rebuilt with every child converted in order, and subtasks keep their fields except
 * note and comment. Children are converted one after another, since each call may suspend.
 */
suspend fun SubtaskSnapshot.toUI(repositories: Repositories): UISubtaskSnapshot {
    return when (this) {
        is SubtaskSnapshot.Section -> {
            UISubtaskSnapshot.Section(
                id,
                title,
                children.map { it.toUI(repositories) }
            )
        }
        is SubtaskSnapshot.Subtask -> {
            UISubtaskSnapshot.Subtask(
                id,
                title,
                state,
                note.toUI(repositories),
                comment.toUI(repositories),
                dueDate,
                repeatable,
                repeatCompletionCount,
                repeatGoal,
            )
        }
    }
}

/**
 * Counts leaf subtasks at any depth. For example, a section with two subtasks and a nested section
 * holding one subtask gives 2 + 1 = 3; an empty section gives 0.
 */
val UISubtaskSnapshot.Section.totalChildCount: Int get() = children.fold(0) { acc, s ->
    acc + when (s) {
        is UISubtaskSnapshot.Subtask -> 1
        is UISubtaskSnapshot.Section -> s.totalChildCount
    }
}

/**
 * Only the Ended.Completed state counts; every other state adds 0. For example, one completed
 * direct subtask plus one completed nested subtask gives 2.
 */
val UISubtaskSnapshot.Section.completedChildCount: Int get() = children.fold(0) { acc, s ->
    acc + when (s) {
        is UISubtaskSnapshot.Subtask -> if (s.state is CompletableItemState.Ended.Completed) 1 else 0
        is UISubtaskSnapshot.Section -> s.completedChildCount
    }
}

/**
 * Nested sections report their own earliest date, so the minimum covers the whole subtree.
 */
val UISubtaskSnapshot.Section.earliestDueDate: DateTimeDate? get() {
    val dueDates = mutableListOf<DateTimeDate>()
    children.forEach { s ->
        val dueDate = when (s) {
            is UISubtaskSnapshot.Subtask -> s.dueDate
            is UISubtaskSnapshot.Section -> s.earliestDueDate
        }
        // Null dates, including nested sections that have no dated subtasks, are skipped.
        dueDate?.also { dueDates.add(it) }
    }
    // Returns null when no subtask at any depth has a due date.
    return dueDates.minOrNull()
}

/**
 * Gives the same count as the Section property, but for a bare list such as top-level snapshots.
 */
val List<UISubtaskSnapshot>.totalChildCount get() = fold(0) { acc, s ->
    acc + when (s) {
        is UISubtaskSnapshot.Subtask -> 1
        is UISubtaskSnapshot.Section -> s.totalChildCount
    }
}

val List<UISubtaskSnapshot>.completedChildCount get() = fold(0) { acc, s ->
    acc + when (s) {
        is UISubtaskSnapshot.Subtask -> if (s.state is CompletableItemState.Ended.Completed) 1 else 0
        is UISubtaskSnapshot.Section -> s.completedChildCount
    }
}
