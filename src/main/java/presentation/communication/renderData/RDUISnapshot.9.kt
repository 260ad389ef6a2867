package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUISnapshot : RDUIEntity() {
    @Serializable
    sealed class Objective : RDUISnapshot() {
        @Serializable
        sealed class Goal : Objective() {
            @Serializable
            data class Single(
                val entity: RDItem,
                val displayingTitle: String,
                val comment: RDUIRichContent,
                val onTimelineInfo: RDUIOnTimelineInfo?,
                val swatch: RDSwatch?,
                val parent: RDUIItem?,
                val state: RDGoalState,
                val previousState: RDGoalState?,
                val primaryKPIs: List<RDUICompletableItemKPISnapshot>,
                val otherKPIs: List<RDUICompletableItemKPISnapshot>,
                val notes: List<RDUINoteSnapshot>,
                val calendarSessions: List<RDPlannerItemSnapshot>,
                val progress: RDPercentage?,
                val takenTime: RDDateTime,
                val subtasks: List<RDUISubtaskSnapshot>,
                val completedSubtasks: Int,
                val totalSubtasks: Int,
            ) : Goal()

        }

        /**
         * Habit has no properties, so its serialized form holds only that type tag.
         */
        @Serializable
        class Habit : Objective()
    }
}
