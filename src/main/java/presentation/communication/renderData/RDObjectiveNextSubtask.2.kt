package presentation.communication.renderData

import entity.support.ui.ObjectiveNextSubtask

/**
 * The cast throws ClassCastException unless the converted embedding is a Subtask node.
 */
fun ObjectiveNextSubtask.toRD(): RDObjectiveNextSubtask =
    RDObjectiveNextSubtask(
        subtask = subtask.toRDUIEmbedding() as RDUIEmbedding.SubtaskNode.Subtask,
        sectionPath = sectionPath.map { it.toRD() }
    )
