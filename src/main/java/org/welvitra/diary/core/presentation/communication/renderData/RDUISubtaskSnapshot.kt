/*
 * Render data for a tree of subtasks: sections hold child snapshots, which may be subtasks or
 * further sections, along with summary counts.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUISubtaskSnapshot {
    abstract val id: String
    abstract val title: String
    data class Subtask(
        override val id: String,
        override val title: String,
        val state: RDCompletableItemState,
        val note: RDUIRichContent,
        val comment: RDUIRichContent,
        val dueDate: RDDateTimeDate?,
        val repeatable: Boolean,
        val repeatCompletionCount: Int?,
        val repeatGoal: Int?,
    ) : RDUISubtaskSnapshot()

    /**
     * The counts and the earliest due date are set by whoever builds the section and are not
     * derived from children here.
     */
    data class Section(
        override val id: String,
        override val title: String,
        val children: List<RDUISubtaskSnapshot>,
        val completedChildCount: Int,
        val totalChildCount: Int,
        val earliestDueDate: RDDateTimeDate?,
    ) : RDUISubtaskSnapshot()
}
