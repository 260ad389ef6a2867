/*
 * Serializable render-data pairing of a weekday with a nullable integer goal.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDWeekDayGoal(
    val weekDay: RDWeekDay,
    val goal: Int?,
)
