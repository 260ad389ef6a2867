package entity.support.snapshot

import entity.Entity
import entity.Habit
import entity.HasId
import entity.HasTitle
import entity.support.CompletableItemState
import entity.support.RichContent
import org.welvitra.diary.core.component.DateTimeDate
import value.CompletionAction
import value.HabitRecordSlotState

/**
 * Every subclass passes its own values up as overrides, so the base properties always match the
 * leaf fields.
 */
sealed class ScheduledItemSubtaskSnapshot(
        override val id: String,
        override val title: String,
        open val dueDate: DateTimeDate?
): HasId, HasTitle {
    /**
     * Id and title are read from the item when the snapshot is built, so equality rests on the
     * item and dueDate alone.
     */
    data class CompletableItem(
            val item: entity.CompletableItem,
            override val dueDate: DateTimeDate?
    ): ScheduledItemSubtaskSnapshot(item.id, item.title, dueDate)

    /**
     * Title always comes from the habit snapshot and dueDate is always null, so only id, habit,
     * completions, state and actions decide equality and copy.
     */
    data class HabitCompletion(
            override val id: String,
            val habit: SimpleEntitySnapshot<Habit>,
            val completions: Double?,
            val state: HabitRecordSlotState,
            val actions: List<CompletionAction>

    ): ScheduledItemSubtaskSnapshot(id, habit.title, null)

    sealed class SubtaskNode(
            override val id: String,
            override val title: String,
            override val dueDate: DateTimeDate?,
            open val parentPath: List<SimpleEntitySnapshot<Entity>>,
            open val order: Double
    ): ScheduledItemSubtaskSnapshot(id, title, dueDate) {
        /**
         * Sections never carry a due date; they only group subtasks through parentPath and order.
         */
        data class Section(
                override val id: String,
                override val title: String,
                override val parentPath: List<SimpleEntitySnapshot<Entity>>,
                override val order: Double
        ): SubtaskNode(id, title, null, parentPath, order)

        /**
         * This constructor takes order before state, while the leaf classes take it last, so
         * positional arguments do not line up between levels.
         */
        sealed class Subtask(
                override val id: String,
                override val title: String,
                override val parentPath: List<SimpleEntitySnapshot<Entity>>,
                override val order: Double,
                open val state: CompletableItemState,
                override val dueDate: DateTimeDate?,
                open val note: RichContent,
                open val comment: RichContent
        ): SubtaskNode(id, title, dueDate, parentPath, order) {
            data class Once(
                    override val id: String,
                    override val title: String,
                    override val parentPath: List<SimpleEntitySnapshot<Entity>>,
                    override val state: CompletableItemState,
                    override val dueDate: DateTimeDate?,
                    override val note: RichContent,
                    override val comment: RichContent,
                    override val order: Double
            ): Subtask(id, title, parentPath, order, state, dueDate, note, comment)

            data class HabitSubtask(
                    override val id: String,
                    override val title: String,
                    override val parentPath: List<SimpleEntitySnapshot<Entity>>,
                    override val state: CompletableItemState,
                    override val dueDate: DateTimeDate?,
                    override val note: RichContent,
                    override val comment: RichContent,
                    override val order: Double,
                    val habit: SimpleEntitySnapshot<Habit>
            ): Subtask(id, title, parentPath, order, state, dueDate, note, comment)

            data class Repeatable(
                    override val id: String,
                    override val title: String,
                    override val parentPath: List<SimpleEntitySnapshot<Entity>>,
                    override val state: CompletableItemState,
                    override val dueDate: DateTimeDate?,
                    override val note: RichContent,
                    override val comment: RichContent,
                    override val order: Double
            ): Subtask(id, title, parentPath, order, state, dueDate, note, comment)

        }
    }
}
