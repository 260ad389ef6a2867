package presentation.communication.renderData

import kotlinx.serialization.Serializable

// Sealed base of all snapshot kinds, serialized polymorphically by their subtypes.
@Serializable
sealed class RDUISnapshot : RDUIEntity() {
    /**
     * Every concrete subtype must supply all five properties below, and none of them may be null.
     */
    abstract val comment: RDUIRichContent

    abstract val onTimelineInfo: RDUIOnTimelineInfo

    abstract val takenTime: RDDateTime

    abstract val parent: RDUIItem

    abstract val swatch: RDSwatch

    // Notes
    @Serializable
    sealed class Note : RDUISnapshot() {
        /**
         * Active and archived items are held in separate lists.
         */
        @Serializable
        data class Collection(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val comment: RDUIRichContent,
            override val onTimelineInfo: RDUIOnTimelineInfo?,
            override val swatch: RDSwatch?,
            override val takenTime: RDDateTime,
            override val parent: RDUIItem,
            val topMedias: List<RDUIJIFile>,
            val active: List<RDUICollectionItemSnapshot>,
            val archived: List<RDUICollectionItemSnapshot>,
            val withCheckboxes: Boolean
        ) : Note()
    }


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


        /**
         * Habit has no properties, so its serialized form holds only that type tag.
         */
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

        @Serializable
        class Task(
            private val swatch: RDSwatch?,
            private val stage: RDTaskStage
        ) : Objective()
    }

    /**
     * kotlinx.serialization encodes this sealed hierarchy polymorphically, tagging each subclass by
     * its serial name. That name defaults to the fully qualified class name, so renaming or moving a
     * subclass changes the encoded form.
     */

    /**
     * Abstract, not sealed, so encoded polymorphically: every concrete subclass must be registered in
     * the serializers module.
     */

    /**
     * A missing displayingTitle decodes as empty; with default settings an empty title is omitted
     * when encoding.
     */
    @Serializable
    class Statistics(
        override val entity: RDItem,
        override val displayingTitle: String = "",
        override val comment: RDUIRichContent,
        override val onTimelineInfo: RDUIOnTimelineInfo?,
        override val swatch: RDSwatch?,
        private val range: RDStatisticsRange.Bounded,
        private val representativeMedias: List<RDUIOnTimelineMediaSnapshot>,
        private val mediaCount: Int,
        private val entryCount: Int,
        private val projects: List<RDStatisticsSnapshotItem>,
        private val activities: List<RDStatisticsSnapshotItem>,
        private val blocks: List<RDStatisticsSnapshotItem>,
        private val themes: List<RDStatisticsSnapshotItem>,
        private val tasks: List<RDObjectiveSnapshot>,
        private val goals: List<RDObjectiveSnapshot>,
        override val takenTime: RDDateTime,
        override val parent: RDUIItem?,
    ) : RDUISnapshot()
}

// ---- RDUISnapshot.8.kt: lines not merged verbatim above (header drift, comments of duplicate members) ----
// sealed class Goal: Objective() {

// ---- RDUISnapshot.9.kt: lines not merged verbatim above (header drift, comments of duplicate members) ----
// sealed class Goal : Objective() {
// val totalSubtasks: Int,

// ---- RDUISnapshot.13.kt: lines not merged verbatim above (header drift, comments of duplicate members) ----
// abstract class RDUISnapshot : RDUIEntity() {
// abstract class Objective : RDUISnapshot() {
