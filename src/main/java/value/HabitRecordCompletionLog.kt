/*
 * Completions logged for a date-keyed record; construction rejects negative amounts.
 */
package value

import entity.support.ChildEntityId

data class HabitRecordCompletionLog(
    val record: ChildEntityId.OfDate,
    val completions: Double,
    val pickedSubtask: String? = null
) {
    init {
        require(completions >= 0)
    }
}
