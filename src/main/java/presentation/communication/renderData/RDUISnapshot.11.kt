package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUISnapshot : RDUIEntity() {
    @Serializable
    sealed class Objective : RDUISnapshot() {
        @Serializable
        data class Habit(
            val entity: RDItem,
            override val displayingTitle: String,
            override val comment: RDUIRichContent,
            override val onTimelineInfo: RDUIOnTimelineInfo?,
            override val swatch: RDSwatch?,
            override val parent: RDUIItem?,
            override val notes: List<RDUINoteSnapshot>,
            override val calendarSessions: List<RDPlannerItemSnapshot>,
            override val progress: RDPercentage?,
            override val takenTime: RDDateTime,
            override val subtasks: List<RDUISubtaskSnapshot>,
            override val completedSubtasks: Int,
            override val totalSubtasks: Int,
            override val kpis: List<RDUICompletableItemKPISnapshot>,
            val state: RDHabitState,
            val range: RDSnapshotRange,
            val records: List<RDHabitRecordSnapshot>,
            val recordsTruncated: Boolean,
            val streakAtSnapshot: Int,
            val completionsCount: Double,
            val dayGoalsHistory: List<RDDayGoalSnapshot>,
            val linkedCollectionItemsCompleted: List<RDHabitSnapshotCollectionItemRef>,
        ) : Objective()
    }
}
