package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Being abstract, this class serializes polymorphically under kotlinx.serialization, so each
 * concrete subclass must be registered in the serializers module used to encode or decode it.
 */
@Serializable
abstract class RDUISnapshot : RDUIEntity() {
    abstract override val entity: RDItem
    abstract override val onTimelineInfo: RDUIOnTimelineInfo?
    abstract override val progress: RDPercentage?
    abstract override val takenTime: RDDateTime

    /**
     * Parent and notes are redeclared abstract here, so every concrete objective snapshot must
     * supply them itself.
     */
    @Serializable
    abstract class Objective : RDUISnapshot() {
        abstract override val parent: RDUIItem?
        abstract override val notes: List<RDUINoteSnapshot>

        /**
         * As a data class, equals and copy cover every constructor property, comparing lists
         * element by element.
         */
        @Serializable
        data class Habit(
            override val entity: RDItem,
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
            val kpis: List<RDUICompletableItemKPISnapshot>,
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
