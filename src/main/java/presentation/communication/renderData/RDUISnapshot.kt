/*
 * Declares a sealed, kotlinx-serializable hierarchy of point-in-time snapshots of items. Each
 * snapshot carries its item, a rich-text comment, optional timeline info and swatch, the time it
 * was taken and a parent. Subtypes fall into three groups: note snapshots with their own body
 * (rich text, outline nodes, collection items or whiteboard elements), objective snapshots that
 * add subtasks, notes, calendar sessions and progress, and a statistics snapshot over a bounded
 * range. All are immutable data classes with no logic, so counts and lists are kept exactly as the
 * producer built them. Because the hierarchy is sealed, the serializer knows every concrete
 * subtype and writes a type discriminator beside the fields. A small serializable enum of three
 * time points closes the file.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

// Sealed base of all snapshot kinds, serialized polymorphically by their subtypes.
// Snapshots of a rendered item: the Note subclasses Text and Whiteboard carry the
// snapshot's item, title, comment, timeline info, swatch, taken time and parent,
// plus their own content or canvas data.
@Serializable
sealed class RDUISnapshot : RDUIEntity() {
    /**
     * Every snapshot kind redeclares this as a constructor property, so each one always holds an
     * RDItem for the item it captured.
     */
    abstract override val entity: RDItem

    /**
     * Every concrete subtype must supply all five properties below; onTimelineInfo, parent and
     * swatch may be null.
     */
    abstract val comment: RDUIRichContent

    /**
     * Information shown on the timeline, or `null` when there is none.
     */
    abstract val onTimelineInfo: RDUIOnTimelineInfo?

    abstract val takenTime: RDDateTime

    /**
     * The base allows null, but all four Note kinds override this with a non-null RDUIItem, so a
     * note snapshot always has a parent. Objective and Statistics snapshots keep it nullable.
     */
    abstract val parent: RDUIItem?

    abstract val swatch: RDSwatch?

    // Notes
    @Serializable
    sealed class Note : RDUISnapshot() {
        // None of these classes has @SerialName, so each is encoded under its fully qualified
        // class name. Moving or renaming this class or any sibling changes the type tag, and data
        // encoded earlier will no longer decode. Here the collection's entries are split into
        // separate active and archived lists, next to a few top media files and a withCheckboxes
        // flag.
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

        // The outline's nodes are kept as a flat list field. viewSettings is nullable, so a
        // snapshot can be taken without any outline display settings.
        @Serializable
        data class Outline(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val comment: RDUIRichContent,
            override val onTimelineInfo: RDUIOnTimelineInfo?,
            override val swatch: RDSwatch?,
            override val takenTime: RDDateTime,
            override val parent: RDUIItem,

            val isCompletable: Boolean,
            val nodes: List<RDUIOutlineNodeSnapshot>,
            val viewSettings: RDOutlineViewSettings?
        ): Note()

        // The body is kept in content, separate from the inherited comment, even though both are
        // RDUIRichContent. Code reading a snapshot must pick the right one.
        @Serializable
        data class Text(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val comment: RDUIRichContent,
            override val onTimelineInfo: RDUIOnTimelineInfo?,
            override val swatch: RDSwatch?,
            override val takenTime: RDDateTime,
            override val parent: RDUIItem,
            val content: RDUIRichContent,
        ) : Note()

        // elementCount is its own stored field and is not computed from elements, so the two are
        // passed in independently. Canvas size is given as two Doubles, and background is a plain
        // String.
        @Serializable
        data class Whiteboard(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val comment: RDUIRichContent,
            override val onTimelineInfo: RDUIOnTimelineInfo?,
            override val swatch: RDSwatch?,
            override val takenTime: RDDateTime,
            override val parent: RDUIItem,
            val canvasWidth: Double,
            val canvasHeight: Double,
            val background: String,
            val elements: List<RDWhiteboardElementSnapshot>,
            val elementCount: Int,
        ) : Note()
    }


    /**
     * The four concrete objective kinds are the two Goal classes, Habit and Task. Code that
     * handles Objective generically can rely only on the members declared below plus the base
     * ones.
     */
    @Serializable
    sealed class Objective : RDUISnapshot() {
        /**
         * This is redeclared nullable here, so every objective snapshot takes RDUIItem? as its
         * parent, unlike the note kinds.
         */
        abstract override val parent: RDUIItem?
        abstract val subtasks: List<RDUISubtaskSnapshot>
        /**
         * Both counts are plain constructor values in Habit, Task and both Goal kinds. Nothing
         * checks them against each other or against the subtasks list.
         */
        abstract val completedSubtasks: Int
        abstract val totalSubtasks: Int
        /**
         * Attached notes are held as RDUINoteSnapshot values, a type distinct from the Note
         * subclasses of this hierarchy.
         */
        abstract val notes: List<RDUINoteSnapshot>
        abstract val calendarSessions: List<RDPlannerItemSnapshot>

        /**
         * Every objective kind accepts null here, so code displaying progress must handle its
         * absence.
         */
        abstract val progress: RDPercentage?


        @Serializable
        sealed class Goal(

        ) : Objective() {
            // Only Goal kinds split KPIs into primary and other lists. Habit and Task each keep a
            // single kpis list, which is not part of Objective, so generic objective code cannot
            // reach KPIs through this level.
            abstract val primaryKPIs: List<RDUICompletableItemKPISnapshot>
            abstract val otherKPIs: List<RDUICompletableItemKPISnapshot>

            /**
             * completedSubtasks and totalSubtasks are stored as their own fields, not computed
             * from the subtasks list.
             */
            // Equality covers every constructor field, takenTime included, so two snapshots of one
            // entity taken at different times are unequal.
            @Serializable
            data class Repeatable(
                override val entity: RDItem,
                override val displayingTitle: String,
                override val comment: RDUIRichContent,
                override val onTimelineInfo: RDUIOnTimelineInfo?,
                override val swatch: RDSwatch?,
                override val parent: RDUIItem?,
                override val primaryKPIs: List<RDUICompletableItemKPISnapshot>,
                override val otherKPIs: List<RDUICompletableItemKPISnapshot>,
                override val notes: List<RDUINoteSnapshot>,
                override val calendarSessions: List<RDPlannerItemSnapshot>,
                val range: RDSnapshotRange,
                override val progress: RDPercentage?,
                val isFinalOfRange: Boolean,
                override val takenTime: RDDateTime,
                override val subtasks: List<RDUISubtaskSnapshot>,
                override val completedSubtasks: Int,
                override val totalSubtasks: Int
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
         * Unlike the Goal kinds, a habit keeps a state, a snapshot range and its records.
         * recordsTruncated is stored beside records and is not derived from that list. Streak and
         * completion figures are fixed at snapshot time, and completionsCount is a Double rather
         * than an Int.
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

        /**
         * A task carries a stage instead of a state and a single kpis list. It has no range, so
         * each snapshot stands on its own.
         */
        @Serializable
        data class Task(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val comment: RDUIRichContent,
            override val onTimelineInfo: RDUIOnTimelineInfo?,
            override val swatch: RDSwatch?,
            override val parent: RDUIItem?,
            val stage: RDTaskStage,
            val kpis: List<RDUICompletableItemKPISnapshot>,
            override val notes: List<RDUINoteSnapshot>,
            override val calendarSessions: List<RDPlannerItemSnapshot>,
            override val progress: RDPercentage?,
            override val takenTime: RDDateTime,
            override val subtasks: List<RDUISubtaskSnapshot>,
            override val completedSubtasks: Int,
            override val totalSubtasks: Int,
        ) : Objective()
    }


    /**
     * A missing displayingTitle decodes as empty; with default settings an empty title is omitted
     * when encoding.
     * Only bounded ranges fit here; displayingTitle has a default, so it may be missing from
     * encoded input.
     */
    @Serializable
    data class Statistics(
        override val entity: RDItem,
        override val displayingTitle: String = "",
        override val comment: RDUIRichContent,
        override val onTimelineInfo: RDUIOnTimelineInfo?,
        override val swatch: RDSwatch?,
        val range: RDStatisticsRange.Bounded,
        val representativeMedias: List<RDUIOnTimelineMediaSnapshot>,
        val mediaCount: Int,
        val entryCount: Int,
        val projects: List<RDStatisticsSnapshotItem>,
        val activities: List<RDStatisticsSnapshotItem>,
        val blocks: List<RDStatisticsSnapshotItem>,
        val themes: List<RDStatisticsSnapshotItem>,
        val tasks: List<RDObjectiveSnapshot>,
        val goals: List<RDObjectiveSnapshot>,
        override val takenTime: RDDateTime,
        override val parent: RDUIItem?,
    ) : RDUISnapshot()
}

/**
 * By default kotlinx encodes each constant by its name, so renaming one breaks previously encoded
 * data. Declaration order fixes the ordinals, so compareTo ranks Beginning before Immediate before
 * End, and reordering the constants changes that ranking.
 */
@Serializable
enum class RDTime {
    Beginning,
    Immediate,
    End;
}
