/*
 * Copies the counts from TasksSummary field for field into RDTasksSummary, a serializable form of
 * the same five totals.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import ui.TasksSummary

@Serializable
data class RDTasksSummary(
    val total: Int,
    val inProgress: Int,
    val toDo: Int,
    val pending: Int,
    val idea: Int
)

fun TasksSummary.toRD(): RDTasksSummary {
    return RDTasksSummary(
        total = total,
        inProgress = inProgress,
        toDo = toDo,
        pending = pending,
        idea = idea
    )
}
