/*
 * Serializable completion log for rendering, with a mapper that widens completions to Double and
 * narrows the record id to its date form.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import value.HabitRecordCompletionLog

@Serializable
data class RDHabitRecordCompletionLog(val record: RDChildEntityId.OfDate, val completions: Double, val pickedSubtask: String?)

/**
 * The cast requires record.toRD() to yield RDChildEntityId.OfDate; any other variant throws
 * ClassCastException.
 */
public fun HabitRecordCompletionLog.toRD() = RDHabitRecordCompletionLog(
    record = record.toRD() as RDChildEntityId.OfDate,
    completions = completions.toDouble(),
    pickedSubtask = pickedSubtask
)
