/*
 * Models one habit record slot as due, done with a completion log, or dismissed, and every state
 * carries the slot id and an optional reminder.
 */
package value

import entity.TaskReminder

sealed class HabitRecordSlotState(open val slotId: String, open val reminder: TaskReminder?) {
    data class OnDue(
        override val slotId: String,
        override val reminder: TaskReminder?
    ) : HabitRecordSlotState(slotId, reminder)

    /**
     * Only this state holds completions.
     */
    data class Done(
        override val slotId: String,
        val log: HabitRecordCompletionLog,
        override val reminder: TaskReminder?
    ) : HabitRecordSlotState(slotId, reminder)

    data class Dismissed(
        override val slotId: String,
        override val reminder: TaskReminder?
    ) : HabitRecordSlotState(slotId, reminder)
}
