/*
 * Render data for an objective's statistics, built from ObjectiveStatistics.
 */
package presentation.communication.renderData

import business.data.statistics.ObjectiveStatistics

data class RDObjectiveStatistics(
    val objective: RDUIItem.Valid,
    val timeSpent: RDTimeSpan,
    val sessionsCount: Int,
)

/**
 * The objective becomes a valid UI item via toRDUIItemValid, and the session count is copied as
 * is.
 */
fun ObjectiveStatistics.toRD() = RDObjectiveStatistics(
    objective = objective.toRDUIItemValid(),
    timeSpent = timeSpent.toRD(),
    sessionsCount = sessionsCount,
)
