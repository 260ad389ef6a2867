/*
 * Sealed render-data model of the kinds of subtask a scheduled item can show: a habit completion,
 * a completable item, or a node in a subtask tree. Every variant exposes id and title through the
 * base constructor. Tree nodes also carry the path of their ancestors and an ordering value, so a
 * section or subtask can be placed under its parents and sorted among its siblings.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDScheduledItemSubtaskSnapshot(open val id: String, open val title: String) {
    /**
     * Title is not a parameter here; the base gets habit.title, so it always follows the habit
     * snapshot. completions may be null.
     */
    data class HabitCompletion(
        override val id: String,
        val habit:  RDSimpleEntitySnapshot,
        val completions: Double?,
        val state: RDHabitRecordSlotState
    ): RDScheduledItemSubtaskSnapshot(id, habit.title)

    data class CompletableItem(override val id: String, override val title: String, val item: RDCompletableItem): RDScheduledItemSubtaskSnapshot(id, title)

    /**
     * Both node variants override all four base properties in their own constructors, so
     * data-class equality and copy take parentPath and order into account.
     */
    sealed class SubtaskNode(override val id: String, override val title: String, open val parentPath: List< RDSimpleEntitySnapshot>, open val order: Double): RDScheduledItemSubtaskSnapshot(id, title) {
        data class Section(override val id: String, override val title: String,
                           override val parentPath: List< RDSimpleEntitySnapshot>,
                           override val order: Double
        ): SubtaskNode(id, title, parentPath, order)

        /**
         * Note and comment are kept only as presence flags, not their text; dueDate is null when
         * the subtask has none.
         */
        data class Subtask(
            override val id: String,
            override val title: String,
            override val parentPath: List< RDSimpleEntitySnapshot>,
            override val order: Double,
            val state: RDCompletableItemState,
            val hasNote: Boolean,
            val hasComment: Boolean,
            val dueDate: RDDateTimeDate?
        ): SubtaskNode(id, title, parentPath, order)
    }
}
