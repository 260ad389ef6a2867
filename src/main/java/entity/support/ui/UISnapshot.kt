package entity.support.ui

import com.soywiz.klock.DateTime

import data.Percentage

import entity.Entity
import entity.Snapshot
import entity.support.SnapshotRange
import entity.support.StatisticsRange
import entity.support.TaskStage
import entity.support.UIItem
import entity.support.UIOnTimelineInfo
import entity.support.objective.GoalState
import entity.support.objective.PlannerItemSnapshot
import entity.support.snapshot.DayGoalSnapshot
import entity.support.snapshot.HabitRecordSnapshot
import entity.support.snapshot.HabitSnapshotCollectionItemRef
import entity.support.snapshot.ObjectiveSnapshot
import entity.support.snapshot.StatisticsSnapshotItem
import entity.support.snapshot.UIOnTimelineMediaSnapshot
import entity.support.snapshot.WhiteboardElementSnapshot

import org.welvitra.diary.appcore.entity.habit.HabitState

import ui.UICollectionItemSnapshot
import ui.UICompletableItemKPISnapshot
import ui.UIOutlineNodeSnapshot

import value.NoteViewConfig
import value.OutlineViewSettings

/**
 * UI counterpart of [Snapshot].
 */
sealed class UISnapshot(
    override val entity: Snapshot,
    open val comment: UIRichContent,
    override val displayingTitle: String,
    override val onTimelineInfo: UIOnTimelineInfo,
    open val takenTime: DateTime,
    open val parent: UIItem<Entity>?,
) : UIEntity<Snapshot>(entity, displayingTitle), UITimelineItem {

    /**
     * Note narrows parent to a non-null UIItem<entity.Note>, so every note snapshot has a parent.
     */
    sealed class Note(
        override val entity: Snapshot,
        override val displayingTitle: String,
        override val comment: UIRichContent,
        override val onTimelineInfo: UIOnTimelineInfo,
        override val takenTime: DateTime,
        override val parent: UIItem<entity.Note>,
    ) : UISnapshot(entity, comment, displayingTitle, onTimelineInfo, takenTime, parent) {

        /**
         * active and archived are kept as two separate lists of collection items.
         */
        data class Collection(
            override val entity: Snapshot,
            override val displayingTitle: String,
            override val comment: UIRichContent,
            override val takenTime: DateTime,
            override val parent: UIItem<entity.Note>,
            override val onTimelineInfo: UIOnTimelineInfo,
            val topMedias: List<UIJIFile>,
            val active: List<UICollectionItemSnapshot>,
            val archived: List<UICollectionItemSnapshot>,
            val withCheckboxes: Boolean,
        ) : Note(entity, displayingTitle, comment, onTimelineInfo, takenTime, parent)

        /**
         * viewSettings may be null.
         */
        data class Outline(
            override val entity: Snapshot,
            override val displayingTitle: String,
            override val comment: UIRichContent,
            override val takenTime: DateTime,
            override val parent: UIItem<entity.Note>,
            override val onTimelineInfo: UIOnTimelineInfo,
            val isCompletable: Boolean,
            val nodes: List<UIOutlineNodeSnapshot>,
            val viewSettings: OutlineViewSettings?,
        ) : Note(entity, displayingTitle, comment, onTimelineInfo, takenTime, parent)

        /**
         * Text holds content and the inherited comment, which are both UIRichContent, so a swapped
         * argument still compiles.
         */
        data class Text(
            override val entity: Snapshot,
            override val displayingTitle: String,
            override val comment: UIRichContent,
            override val takenTime: DateTime,
            override val parent: UIItem<entity.Note>,
            override val onTimelineInfo: UIOnTimelineInfo,
            val content: UIRichContent,
        ) : Note(entity, displayingTitle, comment, onTimelineInfo, takenTime, parent)

        /**
         * elementCount is a separate field, not computed from elements in this class.
         */
        data class Whiteboard(
            override val entity: Snapshot,
            override val displayingTitle: String,
            override val comment: UIRichContent,
            override val takenTime: DateTime,
            override val parent: UIItem<entity.Note>,
            override val onTimelineInfo: UIOnTimelineInfo,
            val viewConfig: NoteViewConfig.Whiteboard,
            val elements: List<WhiteboardElementSnapshot>,
            val elementCount: Int,
        ) : Note(entity, displayingTitle, comment, onTimelineInfo, takenTime, parent)
    }

    /**
     * Objective narrows parent from the base's nullable UIItem<Entity>? to a non-null
     * UIItem<Entity>. completedSubtasks and totalSubtasks are stored as given and are not computed
     * from subtasks in this class. Its super call puts comment before displayingTitle, the reverse
     * of its own parameter order. The compiler catches that swap because the types differ, but it
     * would not catch swapping the two Int counts.
     */
    sealed class Objective(
        override val entity: Snapshot,
        override val displayingTitle: String,
        override val onTimelineInfo: UIOnTimelineInfo,
        override val comment: UIRichContent,
        open val plannerItems: List<PlannerItemSnapshot>,
        open val notes: List<UINoteSnapshot>,
        open val progress: Percentage?,
        override val takenTime: DateTime,
        override val parent: UIItem<Entity>,
        open val subtasks: List<UISubtaskSnapshot>,
        open val completedSubtasks: Int,
        open val totalSubtasks: Int,
    ) : UISnapshot(entity, comment, displayingTitle, onTimelineInfo, takenTime, parent) {

        /**
         * The Goal variants re-declare every inherited field as override val so the data classes
         * include them in equals, hashCode and copy. Keep the positional super call in Objective's
         * order when adding fields. primaryKPIs and otherKPIs have the same type, so swapping them
         * still compiles.
         */
        sealed class Goal(
            override val entity: Snapshot,
            override val displayingTitle: String,
            override val comment: UIRichContent,
            override val onTimelineInfo: UIOnTimelineInfo,
            override val plannerItems: List<PlannerItemSnapshot>,
            override val parent: UIItem<entity.Goal>,
            open val primaryKPIs: List<UICompletableItemKPISnapshot>,
            open val otherKPIs: List<UICompletableItemKPISnapshot>,
            override val notes: List<UINoteSnapshot>,
            override val progress: Percentage?,
            override val takenTime: DateTime,
            override val subtasks: List<UISubtaskSnapshot>,
            override val completedSubtasks: Int,
            override val totalSubtasks: Int,
        ) : Objective(entity, displayingTitle, onTimelineInfo, comment, plannerItems, notes, progress, takenTime, parent, subtasks, completedSubtasks, totalSubtasks) {

            /**
             * Repeatable accepts any SnapshotRange, unlike Habit. isFinalOfRange is stored as
             * given with that range.
             */
            data class Repeatable(
                override val entity: Snapshot,
                override val displayingTitle: String,
                override val comment: UIRichContent,
                override val onTimelineInfo: UIOnTimelineInfo,
                override val plannerItems: List<PlannerItemSnapshot>,
                override val parent: UIItem<entity.Goal>,
                override val primaryKPIs: List<UICompletableItemKPISnapshot>,
                override val otherKPIs: List<UICompletableItemKPISnapshot>,
                override val notes: List<UINoteSnapshot>,
                val range: SnapshotRange,
                override val progress: Percentage?,
                val isFinalOfRange: Boolean,
                override val takenTime: DateTime,
                override val subtasks: List<UISubtaskSnapshot>,
                override val completedSubtasks: Int,
                override val totalSubtasks: Int,
            ) : Goal(entity, displayingTitle, comment, onTimelineInfo, plannerItems, parent, primaryKPIs, otherKPIs, notes, progress, takenTime, subtasks, completedSubtasks, totalSubtasks)

            /**
             * previousState is nullable while state is required.
             */
            data class Single(
                override val entity: Snapshot,
                override val displayingTitle: String,
                override val comment: UIRichContent,
                override val onTimelineInfo: UIOnTimelineInfo,
                override val plannerItems: List<PlannerItemSnapshot>,
                override val parent: UIItem<entity.Goal>,
                val state: GoalState,
                val previousState: GoalState?,
                override val primaryKPIs: List<UICompletableItemKPISnapshot>,
                override val otherKPIs: List<UICompletableItemKPISnapshot>,
                override val notes: List<UINoteSnapshot>,
                override val progress: Percentage?,
                override val takenTime: DateTime,
                override val subtasks: List<UISubtaskSnapshot>,
                override val completedSubtasks: Int,
                override val totalSubtasks: Int,
            ) : Goal(entity, displayingTitle, comment, onTimelineInfo, plannerItems, parent, primaryKPIs, otherKPIs, notes, progress, takenTime, subtasks, completedSubtasks, totalSubtasks)
        }

        /**
         * The Habit range is SnapshotRange.Custom only. completionsCount is a Double, so it can
         * hold non-whole values, unlike streakAtSnapshot. recordsTruncated is stored alongside
         * records and is not derived from them here.
         */
        data class Habit(
            override val entity: Snapshot,
            override val displayingTitle: String,
            override val comment: UIRichContent,
            override val onTimelineInfo: UIOnTimelineInfo,
            override val plannerItems: List<PlannerItemSnapshot>,
            override val parent: UIItem<entity.Habit>,
            override val notes: List<UINoteSnapshot>,
            override val progress: Percentage?,
            override val takenTime: DateTime,
            override val subtasks: List<UISubtaskSnapshot>,
            override val completedSubtasks: Int,
            override val totalSubtasks: Int,
            val kpis: List<UICompletableItemKPISnapshot>,
            val state: HabitState,
            val range: SnapshotRange.Custom,
            val records: List<HabitRecordSnapshot>,
            val recordsTruncated: Boolean,
            val streakAtSnapshot: Int,
            val completionsCount: Double,
            val dayGoalsHistory: List<DayGoalSnapshot>,
            val linkedCollectionItemsCompleted: List<HabitSnapshotCollectionItemRef>,
        ) : Objective(entity, displayingTitle, onTimelineInfo, comment, plannerItems, notes, progress, takenTime, parent, subtasks, completedSubtasks, totalSubtasks)

        /**
         * A Task carries a single kpis list, whereas a Goal splits its KPIs into primary and
         * other.
         */
        data class Task(
            override val entity: Snapshot,
            override val displayingTitle: String,
            override val comment: UIRichContent,
            override val onTimelineInfo: UIOnTimelineInfo,
            override val plannerItems: List<PlannerItemSnapshot>,
            override val parent: UIItem<entity.Task>,
            val stage: TaskStage,
            val kpis: List<UICompletableItemKPISnapshot>,
            override val notes: List<UINoteSnapshot>,
            override val progress: Percentage?,
            override val takenTime: DateTime,
            override val subtasks: List<UISubtaskSnapshot>,
            override val completedSubtasks: Int,
            override val totalSubtasks: Int,
        ) : Objective(entity, displayingTitle, onTimelineInfo, comment, plannerItems, notes, progress, takenTime, parent, subtasks, completedSubtasks, totalSubtasks)
    }

    /**
     * Statistics is the only variant whose parent is always null, and its title is always the
     * fixed "Statistics", so neither is a constructor parameter or part of equals or copy. The
     * range must be StatisticsRange.Bounded, so an unbounded range cannot be stored here.
     */
    data class Statistics(
        override val entity: Snapshot,
        override val comment: UIRichContent,
        override val onTimelineInfo: UIOnTimelineInfo,
        val range: StatisticsRange.Bounded,
        val representativeMedias: List<UIOnTimelineMediaSnapshot>,
        val mediaCount: Int,
        val entryCount: Int,
        val projects: List<StatisticsSnapshotItem>,
        val activities: List<StatisticsSnapshotItem>,
        val tasks: List<ObjectiveSnapshot>,
        val goals: List<ObjectiveSnapshot>,
        val blocks: List<StatisticsSnapshotItem>,
        val themes: List<StatisticsSnapshotItem>,
        override val takenTime: DateTime,
    ) : UISnapshot(entity, comment, "Statistics", onTimelineInfo, takenTime, null)
}
