package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The state of one slot of a habit record: on due, done (with its completion log) or dismissed.
 */
sealed class RDHabitRecordSlotState {
    abstract val slotId: String
    abstract val reminder: RDTaskReminder?
    data class OnDue(
        override val slotId: String,
        override val reminder: RDTaskReminder?,
    ) : RDHabitRecordSlotState()

    /**
     * Only this state carries a completion log.
     */
    data class Done(
        override val slotId: String,
        val log: RDHabitRecordCompletionLog,
        override val reminder: RDTaskReminder?,
    ) : RDHabitRecordSlotState()
    data class Dismissed(
        override val slotId: String,
        override val reminder: RDTaskReminder?,
    ) : RDHabitRecordSlotState()
}
