package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUISnapshot : RDUIEntity() {

    @Serializable
    sealed class Objective : RDUISnapshot() {


        @Serializable
        sealed class Goal(

        ) : Objective() {

            /**
             * completedSubtasks and totalSubtasks are stored as their own fields, not computed
             * from the subtasks list.
             */
            @Serializable
            data class Repeatable(
                val entity: RDItem,
                val displayingTitle: String,
                val comment: RDUIRichContent,
                val onTimelineInfo: RDUIOnTimelineInfo?,
                val swatch: RDSwatch?,
                val parent: RDUIItem?,
                val primaryKPIs: List<RDUICompletableItemKPISnapshot>,
                val otherKPIs: List<RDUICompletableItemKPISnapshot>,
                val notes: List<RDUINoteSnapshot>,
                val calendarSessions: List<RDPlannerItemSnapshot>,
                val range: RDSnapshotRange,
                val progress: RDPercentage?,
                val isFinalOfRange: Boolean,
                val takenTime: RDDateTime,
                val subtasks: List<RDUISubtaskSnapshot>,
                val completedSubtasks: Int,
                val totalSubtasks: Int
            ) : Goal()
        }

    }
}
