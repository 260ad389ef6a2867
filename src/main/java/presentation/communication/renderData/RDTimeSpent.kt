/*
 * Serializable render-data form of time spent, as a list of sessions.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDTimeSpent(val sessions: List<RDTimeSpentSession>)
