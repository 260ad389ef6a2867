/*
 * Defines snapshot forms of a scheduled item's subtasks and converts between them, the UI model
 * and the subtask references. A ScheduledItemSubtask becomes a snapshot in two steps: it is first
 * resolved to its UI form through the repositories, and then the UI fields are copied across.
 * toSubtask goes the other way and keeps only identifying fields plus state. The two record-diff
 * helpers turn a finished habit entry into a HabitRecordCompletionsDiff that names a habit, a date
 * and a completion count.
 */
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
import entity.support.ScheduledItemSubtask
import entity.support.ui.toRichContent
import ui.toCompletionAction
import ui.UIScheduledItemSubtask
import ui.toUI
import value.HabitRecordCompletionsDiff
import org.welvitra.diary.core.data.Repositories

/**
 * Every subtype supplies the id, title and dueDate held here, and subtypes that override them pass
 * the same values up to this constructor.
 */
sealed class ScheduledItemSubtaskSnapshot(
        override val id: String,
        override val title: String,
        open val dueDate: DateTimeDate?
): HasId, HasTitle {
    /**
     * Id and title are read from the wrapped item at construction, so they always match that item
     * rather than being set separately.
     */
    data class CompletableItem(
            val item: entity.CompletableItem,
            override val dueDate: DateTimeDate?
    ): ScheduledItemSubtaskSnapshot(item.id, item.title, dueDate)

    /**
     * Title comes from the habit snapshot, dueDate is always null for this kind, and completions
     * may be null.
     */
    data class HabitCompletion(
            override val id: String,
            val habit: SimpleEntitySnapshot<Habit>,
            val completions: Double?,
            val state: HabitRecordSlotState,
            val actions: List<CompletionAction>

    ): ScheduledItemSubtaskSnapshot(id, habit.title, null)

    /**
     * Adds a parent path of entity snapshots and an order value to the base fields.
     */
    sealed class SubtaskNode(
            override val id: String,
            override val title: String,
            override val dueDate: DateTimeDate?,
            open val parentPath: List<SimpleEntitySnapshot<Entity>>,
            open val order: Double
    ): ScheduledItemSubtaskSnapshot(id, title, dueDate) {
        /**
         * Sections pass null as dueDate, so a Section never has a due date.
         */
        data class Section(
                override val id: String,
                override val title: String,
                override val parentPath: List<SimpleEntitySnapshot<Entity>>,
                override val order: Double
        ): SubtaskNode(id, title, null, parentPath, order)

        /**
         * Adds the completion state and the note and comment content shared by all three subtask
         * kinds.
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

            /**
             * Like Once, but also carries the snapshot of its habit, whose id both toSubtask and
             * recordDiff read.
             */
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

            /**
             * Once and Repeatable have identical fields, and only the class tells them apart,
             * which is what toSubtask uses to pick the reference kind.
             */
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

/**
 * Returns null whenever toUI returns null; otherwise the result is the UI model converted by the
 * non-suspending toSnapshot below.
 */
suspend fun ScheduledItemSubtask.toSnapshot(repositories: Repositories): ScheduledItemSubtaskSnapshot? {
    return toUI(repositories)?.toSnapshot()
}

/**
 * Used as an expression, so every subtype must be matched here. Sections are written with their
 * parent path.
 */
fun UIScheduledItemSubtask.toSnapshot(): ScheduledItemSubtaskSnapshot = when(this) {
    is UIScheduledItemSubtask.CompletableItem -> ScheduledItemSubtaskSnapshot.CompletableItem(item, dueDate)
    is UIScheduledItemSubtask.SubtaskNode.Subtask.Once -> ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Once(
        id, title, parentPath.map { it.toSnapshotValid() }, state, dueDate, note.toRichContent(), comment.toRichContent(), order
    )
    is UIScheduledItemSubtask.SubtaskNode.Subtask.Repeatable -> ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Repeatable(
        id, title, parentPath.map { it.toSnapshotValid() }, state, dueDate, note.toRichContent(), comment.toRichContent(), order
    )
    is UIScheduledItemSubtask.SubtaskNode.Section -> ScheduledItemSubtaskSnapshot.SubtaskNode.Section(
        id, title, parentPath.map { it.toSnapshotValid() }, order
    )
    is UIScheduledItemSubtask.HabitCompletion -> ScheduledItemSubtaskSnapshot.HabitCompletion(
        id, habit.toSnapshotValid(), completions, completionState, actions.map { it.toCompletionAction() }
    )
    is UIScheduledItemSubtask.SubtaskNode.Subtask.HabitSubtask -> ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.HabitSubtask(
        id, title, parentPath.map { it.toSnapshotValid() }, state, dueDate, note.toRichContent(), comment.toRichContent(), order, habit.toSnapshotValid()
    )
}

/**
 * Keeps only what each subtask reference holds. Once and Section both become SubtaskNode.Once with
 * just the id, Repeatable keeps id and state, and HabitSubtask keeps id, habit id and state.
 * HabitCompletion keeps all its fields but reduces the habit to its id. Titles, notes, comments,
 * parent paths and order are not carried over.
 */
fun ScheduledItemSubtaskSnapshot.toSubtask(): ScheduledItemSubtask = when(this) {
    is ScheduledItemSubtaskSnapshot.CompletableItem -> ScheduledItemSubtask.CompletableItem(item, dueDate)
    is ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Once -> ScheduledItemSubtask.SubtaskNode.Once(id)
    is ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Repeatable -> ScheduledItemSubtask.SubtaskNode.Repeatable(id, state)
    is ScheduledItemSubtaskSnapshot.SubtaskNode.Section -> ScheduledItemSubtask.SubtaskNode.Once(id)
    is ScheduledItemSubtaskSnapshot.HabitCompletion -> ScheduledItemSubtask.HabitCompletion(id, habit.item.id, completions, state, actions)
    is ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.HabitSubtask -> ScheduledItemSubtask.SubtaskNode.HabitSubtask(id, habit.item.id, state)
}

fun ScheduledItemSubtaskSnapshot.HabitCompletion.getRecordDiff(): HabitRecordCompletionsDiff? {
    // The local copy gives the is check below a stable value to smart-cast to Done.
    val state = state
    return if (state is HabitRecordSlotState.Done) {
        // The date and completion count come from the Done state's log and its record, not from
        // any field of the snapshot itself.
        HabitRecordCompletionsDiff(habit.item.id, state.log.record.date, state.log.completions)
    } else {
        // Every slot state other than Done yields no diff.
        null
    }
}

/**
 * Only a Completed end state produces a diff, and it always counts exactly 1.0 on the date the
 * caller passes. For example, a completed subtask checked on date D gives a diff of the habit id,
 * D and 1.0.
 */
fun ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.HabitSubtask.recordDiff(date: DateTimeDate): HabitRecordCompletionsDiff? =
    if (state is CompletableItemState.Ended.Completed) {
        HabitRecordCompletionsDiff(habit.item.id, date, 1.0)
    } else {
        // Any state that is not Ended.Completed gives null, so callers see no diff for it.
        null
    }
