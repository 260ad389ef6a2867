/*
 * Pairs a subtask embedding with the valid items of its section path, in serializable render-data
 * form.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import entity.support.ui.ObjectiveNextSubtask

@Serializable
data class RDObjectiveNextSubtask(
    val subtask: RDUIEmbedding.SubtaskNode.Subtask,
    val sectionPath: List<RDUIItem.Valid>,
)

/**
 * The `as` cast throws if the embedding is not a Subtask.
 */
fun ObjectiveNextSubtask.toRD(): RDObjectiveNextSubtask =
    RDObjectiveNextSubtask(
        subtask = subtask.toRDUIEmbedding() as RDUIEmbedding.SubtaskNode.Subtask,
        sectionPath = sectionPath.map { it.toRD() }
    )
