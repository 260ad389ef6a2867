/*
 * Serializable render-data snapshot of one habit record's day: completions, optional goal and
 * success flag.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDHabitRecordSnapshot(
    val record: String,
    val date: RDDateTimeDate,
    val completions: Double,
    val completionsGoal: Int?,
    val isSuccess: Boolean
)
