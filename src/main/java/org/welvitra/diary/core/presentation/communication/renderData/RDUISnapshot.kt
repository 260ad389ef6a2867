/*
 * Immutable value objects describe one diary item for display, arranged as a sealed tree. The
 * branches are notes (text, collection, outline), objectives (task, single goal, repeatable goal)
 * and a statistics summary. Each leaf is a data class that takes every shared field and passes it
 * up through each level to RDUISnapshot, and from there to RDUIEntity, which receives only entity
 * and displayingTitle. Every level is sealed, so a `when` used as an expression over these types
 * must cover each leaf, and adding a subtype breaks such expressions until they are updated.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Root of the tree. Its shared fields are open or override so each subclass can redeclare them;
 * readers see the values through the subclasses' overrides. The positional order here
 * (onTimelineInfo, swatch, comment) differs from Note and Objective (comment, onTimelineInfo,
 * swatch), so every super call must list its arguments in this order.
 */
sealed class RDUISnapshot(
    override val entity: RDItem,
    override val displayingTitle: String,
    open val onTimelineInfo: RDUIOnTimelineInfo?,
    open val swatch: RDSwatch?,
    open val comment: RDUIRichContent,
    open val takenTime: RDDateTime,
    open val parent: RDUIItem?
) : RDUIEntity(entity, displayingTitle) {

    /**
     * Groups the note kinds. Here parent stays nullable, but each of the three data classes
     * redeclares it as non-null RDUIItem. A note built through any leaf therefore always has a
     * parent, while code that reads it through Note or RDUISnapshot still sees RDUIItem?.
     */
    sealed class Note(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val comment: RDUIRichContent,
        override val onTimelineInfo: RDUIOnTimelineInfo?,
        override val swatch: RDSwatch?,
        override val takenTime: RDDateTime,
        override val parent: RDUIItem?
    ) : RDUISnapshot(entity, displayingTitle, onTimelineInfo, swatch, comment, takenTime, parent) {

        /**
         * Text note: content holds the body, and the inherited comment is separate rich content.
         * Data-class equality and copy cover all eight constructor fields, so two snapshots that
         * differ only in content are unequal.
         */
        data class Text(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val comment: RDUIRichContent,
            override val onTimelineInfo: RDUIOnTimelineInfo?,
            override val swatch: RDSwatch?,
            override val takenTime: RDDateTime,
            override val parent: RDUIItem,
            val content: RDUIRichContent
        ) : Note(entity, displayingTitle, comment, onTimelineInfo, swatch, takenTime, parent)

        /**
         * Collection note whose item snapshots arrive already split into active and archived
         * lists, with topMedias kept apart from both. Nothing here derives one list from another,
         * so whoever builds the snapshot decides what each list contains.
         */
        data class Collection (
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
        ) : Note(entity, displayingTitle, comment, onTimelineInfo, swatch, takenTime, parent)

        /**
         * Outline note: nodes holds the node snapshots, viewSettings may be null, and
         * isCompletable is stored as given; the trailing comma after the last parameter is valid
         * Kotlin.
         */
        data class Outline (
            override val entity: RDItem,
            override val displayingTitle: String,
            override val comment: RDUIRichContent,
            override val onTimelineInfo: RDUIOnTimelineInfo?,
            override val swatch: RDSwatch?,
            override val takenTime: RDDateTime,
            override val parent: RDUIItem,
            val isCompletable: Boolean,
            val nodes: List<RDUIOutlineNodeSnapshot>,
            val viewSettings: RDOutlineViewSettings?,
        ) : Note(entity, displayingTitle, comment, onTimelineInfo, swatch, takenTime, parent)
    }

    /**
     * Adds notes, planner sessions, optional progress, subtasks and two counters to the shared
     * fields. completedSubtasks and totalSubtasks are passed in rather than computed, and nothing
     * here ties them to subtasks.size, so the builder of the snapshot sets all three.
     */
    sealed class Objective(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val comment: RDUIRichContent,
        override val onTimelineInfo: RDUIOnTimelineInfo?,
        override val swatch: RDSwatch?,
        open val notes: List<RDUINoteSnapshot>,
        open val calendarSessions: List<RDPlannerItemSnapshot>,
        open val progress: RDPercentage?,
        override val takenTime: RDDateTime,
        override val parent: RDUIItem?,
        open val subtasks: List<RDUISubtaskSnapshot>,
        open val completedSubtasks: Int,
        open val totalSubtasks: Int,
    ) : RDUISnapshot(entity, displayingTitle, onTimelineInfo, swatch, comment, takenTime, parent) {

        /**
         * Task adds stage and a flat kpis list, and unlike the notes keeps parent nullable. Its
         * constructor order differs from Objective's, so the super call maps by position: parent
         * is the sixth parameter here but the tenth argument passed up.
         */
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
        ) : Objective(
            entity,
            displayingTitle,
            comment,
            onTimelineInfo,
            swatch,
            notes,
            calendarSessions,
            progress,
            takenTime,
            parent,
            subtasks,
            completedSubtasks,
            totalSubtasks
        )

        /**
         * Goal holds its KPIs in two lists, primaryKPIs and otherKPIs, instead of Task's single
         * list, and passes every other field straight on to Objective. Being sealed, a goal
         * snapshot is always either Single or Repeatable.
         */
        sealed class Goal(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val comment: RDUIRichContent,
            override val onTimelineInfo: RDUIOnTimelineInfo?,
            override val swatch: RDSwatch?,
            override val parent: RDUIItem?,
            open val primaryKPIs: List<RDUICompletableItemKPISnapshot>,
            open val otherKPIs: List<RDUICompletableItemKPISnapshot>,
            override val notes: List<RDUINoteSnapshot>,
            override val calendarSessions: List<RDPlannerItemSnapshot>,
            override val progress: RDPercentage?,
            override val takenTime: RDDateTime,
            override val subtasks: List<RDUISubtaskSnapshot>,
            override val completedSubtasks: Int,
            override val totalSubtasks: Int,
        ) : Objective(
            entity,
            displayingTitle,
            comment,
            onTimelineInfo,
            swatch,
            notes,
            calendarSessions,
            progress,
            takenTime,
            parent,
            subtasks,
            completedSubtasks,
            totalSubtasks
        ) {

            // Single goal stores its current state and a nullable previousState side by side. No
            // state transition happens here; both values are taken as given.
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
            ) : Goal(entity, displayingTitle, comment, onTimelineInfo, swatch, parent, primaryKPIs, otherKPIs, notes, calendarSessions, progress, takenTime, subtasks, completedSubtasks, totalSubtasks)

            // Repeatable goal adds range and the isFinalOfRange flag. Progress sits after range in
            // this constructor, but it still goes into the same super-call slot as in Single, so
            // reordering parameters here does not change what Goal receives.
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
                override val totalSubtasks: Int,
            ) : Goal(entity, displayingTitle, comment, onTimelineInfo, swatch, parent, primaryKPIs, otherKPIs, notes, calendarSessions, progress, takenTime, subtasks, completedSubtasks, totalSubtasks)
        }
    }

    /**
     * Statistics sits directly under RDUISnapshot. Its range is typed RDStatisticsRange.Bounded,
     * so the compiler rather than a runtime check keeps it bounded. It is the only leaf whose
     * displayingTitle has a default and may be omitted. mediaCount and entryCount are separate
     * from representativeMedias, so the list need not match the counts. Its tasks and goals lists
     * hold RDObjectiveSnapshot, not the Objective types above.
     */
    data class Statistics (
        override val entity: RDItem,
        override val displayingTitle: String = "",
        override val comment: RDUIRichContent,
        override val onTimelineInfo: RDUIOnTimelineInfo?,
        override val swatch: RDSwatch?,
        val range: RDStatisticsRange.Bounded,// always Bounded
        // Entries
        val representativeMedias: List<RDUIOnTimelineMediaSnapshot>,
        val mediaCount: Int,
        val entryCount: Int,
        // Statistics
        val projects: List<RDStatisticsSnapshotItem>,
        val activities: List<RDStatisticsSnapshotItem>,
        val blocks: List<RDStatisticsSnapshotItem>,
        val themes: List<RDStatisticsSnapshotItem>,
        val tasks: List<RDObjectiveSnapshot>,
        val goals: List<RDObjectiveSnapshot>,
        override val takenTime: RDDateTime,
        override val parent: RDUIItem?,
    ) : RDUISnapshot(entity, displayingTitle, onTimelineInfo, swatch, comment, takenTime, parent)
}
