/*
 * Serializable sealed base for objective render data, so every subclass must supply these date,
 * progress, timeline, organizer and subtask fields.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Because the class is sealed, kotlinx.serialization records which subclass was encoded so it can
 * rebuild that subtype.
 */
@Serializable
sealed class RDUIObjective : RDUIOrganizer() {
    abstract val dueDate: RDDateTimeDate?

    abstract val finalizedAt: RDDateTime?

    abstract val nextSubtask: RDObjectiveNextSubtask?

    abstract val onTimelineInfo: RDUIOnTimelineInfo?

    abstract val organizers: List<RDUIItem.Valid>

    abstract val progress: RDPercentage?

    abstract val startingDate: RDDateTimeDate?

    abstract val subtasks: List<RDUIEmbedding.SubtaskNode>?
}
