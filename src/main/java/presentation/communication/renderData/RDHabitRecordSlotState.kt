/*
 * Models a habit record slot as a closed set of serializable states (due, done, dismissed), each
 * carrying the slot id and an optional reminder.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDHabitRecordSlotState {
    abstract val slotId: String
    abstract val reminder: RDTaskReminder?

    @Serializable
    data class OnDue(
        override val slotId: String,
        override val reminder: RDTaskReminder?,
    ) : RDHabitRecordSlotState()

    /**
     * Only this state adds a completion log, so code that reads the log must first match on Done.
     */
    @Serializable
    data class Done(
        override val slotId: String,
        val log: RDHabitRecordCompletionLog,
        override val reminder: RDTaskReminder?,
    ) : RDHabitRecordSlotState()

    @Serializable
    data class Dismissed(
        override val slotId: String,
        override val reminder: RDTaskReminder?,
    ) : RDHabitRecordSlotState()
}
