/*
 * Converts a habit record slot state into the forms other code uses: a reset due state, a bare
 * HabitSlot, a completable item state, or a HabitCompletion subtask. Three of these functions
 * return an exhaustive when over the sealed states, so a new state kind must be handled in each of
 * them.
 */
package value

import entity.support.CompletableItemState
import entity.support.ScheduledItemSubtask
import entity.support.habit.HabitSlot
import entity.support.habit.HabitSlotSubtaskBinding

import org.welvitra.diary.core.data.repository.IdGenerator

/**
 * Done and Dismissed become OnDue and keep only the slot id and reminder, so a Done log is
 * discarded.
 */
fun HabitRecordSlotState.toOnDue(): HabitRecordSlotState.OnDue {
    return when (this) {
        is HabitRecordSlotState.OnDue -> this
        is HabitRecordSlotState.Done -> HabitRecordSlotState.OnDue(slotId, reminder)
        is HabitRecordSlotState.Dismissed -> HabitRecordSlotState.OnDue(slotId, reminder)
    }
}

/**
 * Keeps only the slot id and reminder, and fills the rest with null, HabitSlotSubtaskBinding.None
 * and an empty list.
 */
fun HabitRecordSlotState.toHabitSlot(): HabitSlot {
    return HabitSlot(slotId, null, reminder, HabitSlotSubtaskBinding.None, emptyList())
}


fun HabitRecordSlotState.toCompletableItemState(): CompletableItemState {
    return when (this) {
        is HabitRecordSlotState.Done -> CompletableItemState.Ended.Completed
        is HabitRecordSlotState.OnDue -> CompletableItemState.OnDue
        is HabitRecordSlotState.Dismissed -> CompletableItemState.Ended.Dismissed
    }
}

/**
 * Each call takes a new id from IdGenerator instead of reusing one, and the state itself and
 * slot.actions pass through unchanged.
 */
fun HabitRecordSlotState.toSubtask(habit: String, slot: HabitSlot): ScheduledItemSubtask.HabitCompletion {
    return when (this) {
        //On due slot counts as full completion
        is HabitRecordSlotState.OnDue -> {
            ScheduledItemSubtask.HabitCompletion(
                IdGenerator.newId(),
                habit,
                1.0,
                this,
                slot.actions
            )
        }

        //Done slot uses the completions from its log
        is HabitRecordSlotState.Done -> {
            ScheduledItemSubtask.HabitCompletion(
                IdGenerator.newId(),
                habit,
                log.completions,
                this,
                slot.actions
            )
        }

        //Dismissed slot also gets full completion
        is HabitRecordSlotState.Dismissed -> {
            ScheduledItemSubtask.HabitCompletion(
                IdGenerator.newId(),
                habit,
                1.0,
                this,
                slot.actions
            )
        }
    }
}
