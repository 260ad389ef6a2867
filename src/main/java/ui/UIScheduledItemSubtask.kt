/*
 * Models the subtasks listed under a scheduled item as a closed hierarchy. Every variant exposes
 * an id, a title, an optional completion state and an optional due date, so a list can treat them
 * alike while each subclass carries its own data. CompletableItem and HabitCompletion derive the
 * shared fields from a wrapped entity or habit. SubtaskNode variants add a parent path and an
 * order for placing nodes in a tree: Section is a heading with no state, and the Subtask variants
 * add a note and a comment.
 */
package ui

import entity.Entity
import entity.Habit
import entity.HasId
import entity.HasTitle
import entity.support.CompletableItemState
import entity.support.UIItem
import entity.support.ui.UIRichContent
import org.welvitra.diary.core.component.DateTimeDate
import value.HabitRecordSlotState
import value.toCompletableItemState

sealed class UIScheduledItemSubtask(
    override val id: String,
    override val title: String,
    open val state: CompletableItemState?,
    open val dueDate: DateTimeDate?,
): HasId, HasTitle {

    /**
     * The id, title and state are read from item at construction, and only dueDate is supplied
     * separately.
     */
    data class CompletableItem(
        val item: entity.CompletableItem,
        override val dueDate: DateTimeDate?,
    ): UIScheduledItemSubtask(item.id, item.title, item.state, dueDate)

    /**
     * The title comes from habit and the state is converted from completionState, so it follows
     * the habit record slot. The due date passed up is always null.
     */
    data class HabitCompletion(
        override val id: String,
        val habit: UIItem.Valid<Habit>,
        val completions: Double?,
        val completionState: HabitRecordSlotState,
        val actions: List<UICompletionAction>,
    ): UIScheduledItemSubtask(
        id,
        habit.title,
        completionState.toCompletableItemState(),
        null,
    )

    /**
     * The parentPath is a list of valid entity items, and order is a Double. Sections and subtasks
     * alike need both to be placed among their siblings.
     */
    sealed class SubtaskNode(
        override val id: String,
        override val title: String,
        override val state: CompletableItemState?,
        override val dueDate: DateTimeDate?,
        open val parentPath: List<UIItem.Valid<Entity>>,
        open val order: Double,
    ): UIScheduledItemSubtask(id, title, state, dueDate) {

        /**
         * A section passes null for both state and due date, so it never reports a completion
         * status.
         */
        data class Section(
            override val id: String,
            override val title: String,
            override val parentPath: List<UIItem.Valid<Entity>>,
            override val order: Double,
        ): SubtaskNode(id, title, null, null, parentPath, order)

        /**
         * The state is narrowed here to a non-null CompletableItemState, so every concrete subtask
         * has a state even though the base type allows null.
         */
        sealed class Subtask(
            override val id: String,
            override val title: String,
            override val state: CompletableItemState,
            override val parentPath: List<UIItem.Valid<Entity>>,
            override val order: Double,
            override val dueDate: DateTimeDate?,
            open val note: UIRichContent,
            open val comment: UIRichContent,
        ): SubtaskNode(id, title, state, dueDate, parentPath, order) {

            /**
             * The parameters are declared in a different order from Subtask's constructor.
             * Arguments are passed up by position, so the call must keep Subtask's order of id,
             * title, state, parentPath, order, dueDate, note, comment.
             */
            data class Once(
                override val id: String,
                override val title: String,
                override val state: CompletableItemState,
                override val dueDate: DateTimeDate?,
                override val parentPath: List<UIItem.Valid<Entity>>,
                override val note: UIRichContent,
                override val order: Double,
                override val comment: UIRichContent,
            ): Subtask(
                id,
                title,
                state,
                parentPath,
                order,
                dueDate,
                note,
                comment,
            )

            data class Repeatable(
                override val id: String,
                override val title: String,
                override val state: CompletableItemState,
                override val dueDate: DateTimeDate?,
                override val parentPath: List<UIItem.Valid<Entity>>,
                override val note: UIRichContent,
                override val comment: UIRichContent,
                override val order: Double,
            ): Subtask(id, title, state, parentPath, order, dueDate, note, comment)

            /**
             * HabitSubtask has the same fields as the other subtasks plus the habit it belongs to.
             * Unlike HabitCompletion, its title and state are given directly rather than taken
             * from the habit.
             */
            data class HabitSubtask(
                override val id: String,
                override val title: String,
                override val state: CompletableItemState,
                override val dueDate: DateTimeDate?,
                override val parentPath: List<UIItem.Valid<Entity>>,
                override val note: UIRichContent,
                override val comment: UIRichContent,
                override val order: Double,
                val habit: UIItem.Valid<Habit>,
            ): Subtask(id, title, state, parentPath, order, dueDate, note, comment)
        }
    }
}
