package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes this sealed hierarchy polymorphically, tagging each subclass by
 * its serial name. That name defaults to the fully qualified class name, so renaming or moving a
 * subclass changes the encoded form.
 */
@Serializable
sealed class RDUISnapshot: RDUIEntity() {
    @Serializable
    sealed class Objective: RDUISnapshot() {

        @Serializable
        sealed class Goal: Objective() {
            /** Snapshot of a single goal; subtask counts are carried as given, not derived from [subtasks]. */
            @Serializable
            data class Single(
                override val entity: RDItem,
                override val displayingTitle: String,
                override val comment: RDUIRichContent,
                override val onTimelineInfo: RDUIOnTimelineInfo?,
                override val swatch: RDSwatch?,
                override val parent: RDUIItem?,
                val state: RDGoalState,
                val previousState: RDGoalState?,
                override val primaryKPIs: List<RDUICompletableItemKPISnapshot>,
                override val otherKPIs: List<RDUICompletableItemKPISnapshot>,
                override val notes: List<RDUINoteSnapshot>,
                override val calendarSessions: List<RDPlannerItemSnapshot>,
                override val progress: RDPercentage?,
                override val takenTime: RDDateTime,
                override val subtasks: List<RDUISubtaskSnapshot>,
                override val completedSubtasks: Int,
                override val totalSubtasks: Int,
            ): Goal()

        }

    }

}
