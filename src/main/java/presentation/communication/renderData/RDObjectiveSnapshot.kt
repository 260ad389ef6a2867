/*
 * Serializable render data for an objective snapshot, plus the mapping into it.
 */
package presentation.communication.renderData

import entity.support.snapshot.ObjectiveSnapshot
import kotlinx.serialization.Serializable

@Serializable
data class RDObjectiveSnapshot(
    val objective: RDItem,
    val title: String,
    val sessions: Int,
    val timeSpent: RDTimeSpan,
)

/**
 * Title and sessions are copied as they are; objective and timeSpent go through their own toRD
 * mappings.
 */
fun ObjectiveSnapshot.toRD() = RDObjectiveSnapshot(
    objective = objective.toRD(),
    title = title,
    sessions = sessions,
    timeSpent = timeSpent.toRD(),
)
