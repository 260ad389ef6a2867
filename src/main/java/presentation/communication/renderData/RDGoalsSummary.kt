/*
 * Serializable holder of total, active and inactive goal counts, filled from GoalsSummary.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDGoalsSummary(
    val total: Int,
    val active: Int,
    val inactive: Int,
)
