/*
 * Models a subtask tree as snapshot data. Leaves carry state, note, comment, optional due date and
 * repeat progress. Sections group child nodes. Both variants share id and title through the base.
 */
package entity.support.snapshot

import entity.HasId
import entity.HasTitle
import entity.support.CompletableItemState
import entity.support.RichContent
import org.welvitra.diary.core.component.DateTimeDate

sealed class SubtaskSnapshot(override val id: String, override val title: String): HasId, HasTitle {
    data class Subtask(
        override val id: String,
        override val title: String,
        val state: CompletableItemState,
        val note: RichContent,
        val comment: RichContent,
        val dueDate: DateTimeDate?,
        val repeatable: Boolean,
        val repeatCompletionCount: Int?,
        val repeatGoal: Int?
    ): SubtaskSnapshot(id, title)

    /**
     * A section's children may themselves be sections, so the tree can nest to any depth.
     */
    data class Section(
        override val id: String,
        override val title: String,
        val children: List<SubtaskSnapshot>
    ): SubtaskSnapshot(id, title)
}
