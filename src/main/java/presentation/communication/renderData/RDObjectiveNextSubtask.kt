package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Both property types must also be serializable for this class to compile.
 */
@Serializable
data class RDObjectiveNextSubtask(
    val subtask: RDUIEmbedding.SubtaskNode.Subtask,
    val sectionPath: List<RDUIItem.Valid>,
)
