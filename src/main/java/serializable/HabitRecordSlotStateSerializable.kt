/*
 * Holds one habit slot state in a flat serializable record keyed by an integer type code.
 * toHabitRecordSlotState turns it back into the matching HabitRecordSlotState subtype, comparing
 * type against the intValue codes, so both directions depend on the same numbering.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.repository.IdGenerator
import value.HabitRecordSlotState

@Serializable
data class HabitRecordSlotStateSerializable(
    val type: Int,
    val slotId: String = "",
    val log: HabitRecordCompletionLogSerializable? = null,
    val reminder: TaskReminderSerializable? = null
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toHabitRecordSlotState(): HabitRecordSlotState {
        // An empty slotId, which is also the default, gets a newly generated id, so the decoded
        // state always has a non-empty id.
        val id = slotId.ifEmpty { IdGenerator.newId() }
        return when {
            type == HabitRecordSlotState.OnDue::class.intValue -> {
                HabitRecordSlotState.OnDue(id, reminder?.toTaskReminder())
            }
            type == HabitRecordSlotState.Done::class.intValue -> {
                // Only Done needs a log; a Done record stored without one fails here with a
                // NullPointerException.
                HabitRecordSlotState.Done(id, log!!.toHabitRecordCompletionLog(), reminder?.toTaskReminder())
            }
            type == HabitRecordSlotState.Dismissed::class.intValue -> {
                HabitRecordSlotState.Dismissed(id, reminder?.toTaskReminder())
            }
            else -> throw IllegalArgumentException("HabitRecordSlotStateSerializable toHabitRecordSlotState with type $type")
        }
    }
}
