package entity.support

import org.welvitra.diary.core.component.DateTimeDate
import value.HabitRecordCompletionsDiff
import value.HabitRecordSlotState

/**
 * Only a Done slot yields a diff, dated by the logged record's date with the logged completion
 * amount.
 */
val ScheduledItemSubtask.HabitCompletion.recordDiff: HabitRecordCompletionsDiff?
    get() = when (state) {
        is HabitRecordSlotState.Done -> {
            HabitRecordCompletionsDiff(habit, state.log.record.date, state.log.completions)
        }
        else -> null
    }

/**
 * Once becomes Repeatable starting OnDue; Repeatable becomes Once and drops its state. A
 * HabitSubtask cannot be made non-repeatable and throws.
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
        when (this) {
            is ScheduledItemSubtask.SubtaskNode.Repeatable -> ScheduledItemSubtask.SubtaskNode.Once(id)
            is ScheduledItemSubtask.SubtaskNode.Once -> this
            is ScheduledItemSubtask.SubtaskNode.HabitSubtask -> throw IllegalStateException("HabitSubtask is always repeatable")
        }
    }
}

fun ScheduledItemSubtask.SubtaskNode.HabitSubtask.recordDiff(date: DateTimeDate): HabitRecordCompletionsDiff? =
        when (state) {
            is CompletableItemState.Ended.Completed -> {
                // A completed habit subtask counts as one full completion on the given date.
                HabitRecordCompletionsDiff(habit, date, 1.0)
            }
            else -> null
        }
