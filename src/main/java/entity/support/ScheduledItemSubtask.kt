/*
 * Models what a scheduled item can hold as its subtasks: plain subtask nodes (repeatable, one-off,
 * or tied to a habit), completable items with an optional due date, and habit completion slots,
 * all identified by id through HasId. Extension functions turn finished habit states into
 * HabitRecordCompletionsDiff values and switch a node between its repeatable and one-off forms to
 * match a flag.
 */
package entity.support

import entity.HasId
import org.welvitra.diary.core.component.DateTimeDate
import value.CompletionAction
import value.HabitRecordSlotState
import value.HabitRecordCompletionsDiff

sealed class ScheduledItemSubtask(override val id: String) : HasId {

    sealed class SubtaskNode(override val id: String): ScheduledItemSubtask(id) {
        data class Repeatable(override val id: String, val state: CompletableItemState): SubtaskNode(id)
        data class Once(override val id: String): SubtaskNode(id)
        data class HabitSubtask(override val id: String, val habit: String, val state: CompletableItemState): SubtaskNode(id)
    }

    /**
     * The id is taken from the wrapped item, so it always equals item.id.
     */
    data class CompletableItem(
            val item: entity.CompletableItem,
            val dueDate: DateTimeDate?
    ): ScheduledItemSubtask(item.id)

    data class HabitCompletion(
            override val id: String,
            val habit: String,
            val completions: Double?,
            val state: HabitRecordSlotState,
            val actions: List<CompletionAction>
    ) : ScheduledItemSubtask(id)

}

@get:JvmName("recordDiffValue")
val ScheduledItemSubtask.HabitCompletion.recordDiff: HabitRecordCompletionsDiff?
    get() = when (state) {
        is HabitRecordSlotState.Done -> {
            // The date and completions come from the logged record in the Done state, not from any
            // date the caller supplies.
            HabitRecordCompletionsDiff(habit, state.log.record.date, state.log.completions)
        }
        else -> null
    }

/**
 * Returns the same instance when its kind already matches the flag. For example, Once("a") with
 * true becomes Repeatable("a", OnDue), and Repeatable("a", s) with false becomes Once("a"), losing
 * s.
 */
fun ScheduledItemSubtask.SubtaskNode.ensureCorrectRepeatType(isRepeatable: Boolean) = when (isRepeatable) {
    true -> {
        when (this) {
            is ScheduledItemSubtask.SubtaskNode.Repeatable -> this
            is ScheduledItemSubtask.SubtaskNode.Once -> ScheduledItemSubtask.SubtaskNode.Repeatable(id, CompletableItemState.OnDue)
            is ScheduledItemSubtask.SubtaskNode.HabitSubtask -> this
        }
    }
    false -> {
        // A habit subtask has no one-off form, so asking for one throws IllegalStateException
        // instead of returning a value.
        when (this) {
            is ScheduledItemSubtask.SubtaskNode.Repeatable -> ScheduledItemSubtask.SubtaskNode.Once(id)
            is ScheduledItemSubtask.SubtaskNode.Once -> this
            is ScheduledItemSubtask.SubtaskNode.HabitSubtask -> throw IllegalStateException("HabitSubtask is always repeatable")
        }
    }
}

/**
 * Only the Ended.Completed state counts, and it counts as exactly 1.0 completion on the date the
 * caller passes in. Every other state gives null.
 */
fun ScheduledItemSubtask.SubtaskNode.HabitSubtask.recordDiff(date: DateTimeDate): HabitRecordCompletionsDiff? =
        when (state) {
            is CompletableItemState.Ended.Completed -> {
                HabitRecordCompletionsDiff(habit, date, 1.0)
            }
            else -> null
        }

/**
 * Only a Done slot yields a diff, with the date and completions of the record it logged.
 */
fun ScheduledItemSubtask.HabitCompletion.getRecordDiff(): HabitRecordCompletionsDiff? {
    // The state is read once into a local, so the type check and the reads of log below use the
    // same value.
    val state = state
    return if (state is HabitRecordSlotState.Done) {
        HabitRecordCompletionsDiff(habit, state.log.record.date, state.log.completions)
    } else {
        null
    }
}
