/*
 * Converts a HabitRecordCompletionLog to and from a kotlinx-serializable form, and writes that
 * form as a JSON string through the shared JSON component.
 */
package serializable

import entity.support.ChildEntityId

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

import value.HabitRecordCompletionLog

@Serializable
data class HabitRecordCompletionLogSerializable(
        val record: ChildEntityIdSerializable,
        val completions: Double,
        val pickedSubtask: String? = null
){
    fun stringify() = JSON.stringify(serializer(), this)

    /**
     * Restoring needs the stored record to convert back to a ChildEntityId.OfDate; any other
     * ChildEntityId subtype makes the cast throw ClassCastException.
     */
    fun toHabitRecordCompletionLog() = HabitRecordCompletionLog(
            record = record.toChildEntityId() as ChildEntityId.OfDate,
            completions = completions,
            pickedSubtask = pickedSubtask
    )
}

/**
 * Copies completions and pickedSubtask across unchanged, and converts record through its own
 * toSerializable.
 */
fun HabitRecordCompletionLog.toSerializable(): HabitRecordCompletionLogSerializable =
        HabitRecordCompletionLogSerializable(record.toSerializable(), completions, pickedSubtask)
