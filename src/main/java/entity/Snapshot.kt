/*
 * Models immutable snapshots of notes, objectives (tasks, goals and habits) and statistics as a
 * sealed hierarchy, plus an extension that maps each concrete variant to a SnapshotType tag. Each
 * concrete data class redeclares the shared fields as overrides and passes them by position to its
 * sealed parent constructor. That parent then builds the Snapshot parent item: notes and
 * objectives wrap their string reference with toItem and a model, while Statistics passes null.
 * Each branch computes its own media list, and goals merge their primary and other KPIs into the
 * single kpis list that Objective holds.
 */
package entity

import entity.support.snapshot.SnapshotType
import data.Percentage
import entity.support.Item
import entity.support.RichContent
import entity.support.SnapshotRange
import entity.support.StatisticsRange
import entity.support.TaskStage
import entity.support.allMedias
import entity.support.habit.HabitEndCondition
import entity.support.objective.GoalState
import entity.support.objective.NoteSnapshot
import entity.support.objective.PlannerItemSnapshot
import entity.support.objective.allMedias
import entity.support.snapshot.CollectionItemSnapshot
import entity.support.snapshot.DayGoalSnapshot
import entity.support.snapshot.HabitRecordSnapshot
import entity.support.snapshot.HabitSnapshotCollectionItemRef
import entity.support.snapshot.ObjectiveSnapshot
import entity.support.snapshot.OnTimelineMediaSnapshot
import entity.support.snapshot.OutlineNodeSnapshot
import entity.support.snapshot.StatisticsSnapshotItem
import entity.support.snapshot.SubtaskSnapshot
import entity.support.snapshot.WhiteboardElementSnapshot
import entity.support.toItem
import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import ui.CompletableItemKPISnapshot
import value.NoteViewConfig
import value.OutlineViewSettings

/**
 * The when has no else branch, so it must cover every concrete subclass, and adding a new variant
 * will not compile until it is mapped here. The names do not always match: Note.Collection maps to
 * SnapshotType.Note.List. For example, a Goal.Repeatable yields
 * SnapshotType.Objective.Goal.Repeatable.
 */
val Snapshot.type: SnapshotType
    get() =
        when (this) {
            is Snapshot.Objective.Task.Single -> SnapshotType.Objective.Task.Single
            is Snapshot.Objective.Task.Repeatable -> SnapshotType.Objective.Task.Repeatable
            is Snapshot.Objective.Goal.Single -> SnapshotType.Objective.Goal.Single
            is Snapshot.Objective.Goal.Repeatable -> SnapshotType.Objective.Goal.Repeatable
            is Snapshot.Objective.Habit -> SnapshotType.Objective.Habit
            is Snapshot.Statistics -> SnapshotType.Statistics
            is Snapshot.Note.Text -> SnapshotType.Note.Text
            is Snapshot.Note.Collection -> SnapshotType.Note.List
            is Snapshot.Note.Outline -> SnapshotType.Note.Outline
            is Snapshot.Note.Whiteboard -> SnapshotType.Note.Whiteboard
        }

/**
 * parent is a plain constructor parameter rather than a property, so subclasses can pass an Item
 * of any Entity subtype. The class then stores it in the typed parent property below, and comment
 * stays open so that subclasses can redeclare it.
 */
sealed class Snapshot(
    override val id: String,
    override val metaData: EntityMetaData,
    parent: Item<out Entity>?,
    open val comment: RichContent,
) : Entity, ContainMedia, TimelineItem {

    /**
     * A non-null parent is always kept, and the result is null only when no parent was passed, as
     * with Statistics.
     */
    val parent: Item<Entity>? = parent

    /**
     * Uses Entity's default implementation, naming the supertype explicitly so that Entity's
     * version is chosen among the interfaces Snapshot implements.
     */
    override val allOrganizers: List<Item<Organizer>>
        get() = super<Entity>.allOrganizers

    /**
     * The parent item is built from the note reference string with toItem and NoteModel.
     * Subclasses redeclare id, metaData, comment, note and title and pass the same values up the
     * chain.
     */
    sealed class Note(
        override val id: String,
        override val metaData: EntityMetaData,
        override val comment: RichContent,
        open val note: String,
        override val title: String,
    ) : Snapshot(
        id, metaData, note.toItem(NoteModel), comment
    ), HasTitle {

        /**
         * Only Text contributes media, taken from the allMedias of its content. Outline,
         * Whiteboard and Collection return an empty list, and Collection's topMedias is not read
         * here.
         */
        override val medias: List<String>
            get() = when (this) {
                is Outline -> emptyList()
                is Text -> this.content.allMedias
                is Whiteboard -> emptyList()
                is Collection -> emptyList()
            }

        /**
         * A text note snapshot whose rich content is the only source of the media reported by
         * Note.medias.
         */
        data class Text(
            override val id: String,
            override val metaData: EntityMetaData,
            override val comment: RichContent,
            override val note: String,
            override val title: String,
            val content: RichContent,
        ) : Note(id, metaData, comment, note, title)

        /**
         * completion is nullable, and isCompletable is a separate flag stored alongside it. nodes
         * holds the outline's node snapshots, and viewSettings may be null.
         */
        data class Outline(
            override val id: String,
            override val metaData: EntityMetaData,
            override val comment: RichContent,
            override val note: String,
            override val title: String,
            val isCompletable: Boolean,
            val completion: Percentage?,
            val nodes: List<OutlineNodeSnapshot>,
            val viewSettings: OutlineViewSettings?,
        ) : Note(id, metaData, comment, note, title)

        /**
         * Stores the whiteboard's element snapshots together with its whiteboard-specific view
         * configuration.
         */
        data class Whiteboard(
            override val id: String,
            override val metaData: EntityMetaData,
            override val comment: RichContent,
            override val note: String,
            override val title: String,
            val viewConfig: NoteViewConfig.Whiteboard,
            val elements: List<WhiteboardElementSnapshot>,
        ) : Note(id, metaData, comment, note, title)

        /**
         * Keeps active and archived items in two separate lists. withCheckboxes records whether
         * the items are shown as checkable.
         */
        data class Collection(
            override val id: String,
            override val metaData: EntityMetaData,
            override val comment: RichContent,
            override val note: String,
            override val title: String,
            val topMedias: List<String>,
            val withCheckboxes: Boolean,
            val active: List<CollectionItemSnapshot>,
            val archived: List<CollectionItemSnapshot>,
        ) : Note(id, metaData, comment, note, title)
    }

    /**
     * The objective item is passed third and comment fourth, matching Snapshot's (id, metaData,
     * parent, comment) order. The kpis, plannerItems, notes and subtasks values are open so that
     * subclasses can supply them as their own constructor properties.
     */
    sealed class Objective(
        override val id: String,
        override val metaData: EntityMetaData,
        objective: Item<out entity.Objective>,
        override val comment: RichContent,
        open val kpis: List<CompletableItemKPISnapshot>,
        open val plannerItems: List<PlannerItemSnapshot>,
        open val notes: List<NoteSnapshot>,
        override val title: String,
        open val subtasks: List<SubtaskSnapshot>,
    ) : Snapshot(
        id, metaData, objective, comment
    ), HasTitle {
        /**
         * Every subclass passes a non-null item built by toItem.
         */
        val objective: Item<entity.Objective> = objective

        /**
         * Combines the media of the attached notes with the media of this snapshot's own comment.
         */
        override val medias: List<String>
            get() {
                // Note media comes first, in note order, and comment media follows. Duplicates are
                // kept. For example, notes with [a] and [b, c] and a comment with [d] give [a, b,
                // c, d].
                return notes.flatMap { it.allMedias } + comment.allMedias
            }

        /**
         * The parent item is built from the habit reference with HabitModel, and kpis is passed
         * through unchanged. records may be cut short, which recordsTruncated marks, and
         * previousSnapshotId is null when there is no earlier snapshot to link. completionsCount
         * is a Double, while streakAtSnapshot is an Int.
         */
        data class Habit(
            override val id: String,
            override val metaData: EntityMetaData,
            override val comment: RichContent,
            override val kpis: List<CompletableItemKPISnapshot>,
            override val plannerItems: List<PlannerItemSnapshot>,
            override val notes: List<NoteSnapshot>,
            override val title: String,
            override val subtasks: List<SubtaskSnapshot>,
            val habit: String,
            val range: SnapshotRange.Custom,
            val previousSnapshotId: String?,
            val state: HabitState,
            val records: List<HabitRecordSnapshot>,
            val recordsTruncated: Boolean,
            val streakAtSnapshot:Int,
            val completionsCount: Double,
            val dayGoalsHistory: List<DayGoalSnapshot>,
            val linkedCollectionItemsCompleted: List<HabitSnapshotCollectionItemRef>,
            val endCondition: HabitEndCondition
        ) : Objective(
            id, metaData, habit.toItem(HabitModel), comment,
            kpis, plannerItems, notes, title, subtasks,
        )

        /**
         * Goal takes no kpis parameter; instead it derives Objective.kpis as primaryKPIs followed
         * by otherKPIs. For example, primary [p1] and other [o1, o2] give kpis [p1, o1, o2]. The
         * parent item is built from the goal reference with GoalModel.
         */
        sealed class Goal(
            override val id: String,
            override val metaData: EntityMetaData,
            override val comment: RichContent,
            override val plannerItems: List<PlannerItemSnapshot>,
            open val goal: String,
            override val title: String,
            open val primaryKPIs: List<CompletableItemKPISnapshot>,
            open val otherKPIs: List<CompletableItemKPISnapshot>,
            override val notes: List<NoteSnapshot>,
            override val subtasks: List<SubtaskSnapshot>,
        ) : Objective(
            id, metaData, goal.toItem(GoalModel), comment,
            primaryKPIs + otherKPIs,
            plannerItems, notes, title, subtasks
        ) {

            // A snapshot of a repeating goal, tied to a SnapshotRange. isFinalOfRange marks
            // whether this snapshot is the last one for that range.
            data class Repeatable(
                override val id: String,
                override val metaData: EntityMetaData,
                override val comment: RichContent,
                override val plannerItems: List<PlannerItemSnapshot>,
                override val goal: String,
                override val title: String,
                override val primaryKPIs: List<CompletableItemKPISnapshot>,
                override val otherKPIs: List<CompletableItemKPISnapshot>,
                override val notes: List<NoteSnapshot>,
                override val subtasks: List<SubtaskSnapshot>,
                val range: SnapshotRange,
                val isFinalOfRange: Boolean,
            ) : Goal(
                id, metaData, comment,
                plannerItems, goal, title, primaryKPIs, otherKPIs, notes, subtasks,
            )

            // Records the goal's state at snapshot time. previousState is nullable, so it can be
            // absent when there is no prior state to record.
            data class Single(
                override val id: String,
                override val metaData: EntityMetaData,
                override val comment: RichContent,
                override val plannerItems: List<PlannerItemSnapshot>,
                override val goal: String,
                override val title: String,
                val state: GoalState,
                val previousState: GoalState?,
                override val primaryKPIs: List<CompletableItemKPISnapshot>,
                override val otherKPIs: List<CompletableItemKPISnapshot>,
                override val notes: List<NoteSnapshot>,
                override val subtasks: List<SubtaskSnapshot>,
            ) : Goal(
                id, metaData, comment, plannerItems,
                goal, title, primaryKPIs, otherKPIs, notes, subtasks
            )
        }

        /**
         * The parent item is built from the task reference with TaskModel. stage is open, which
         * lets each subclass narrow it to its own TaskStage subtype.
         */
        sealed class Task(
            override val id: String,
            override val metaData: EntityMetaData,
            override val comment: RichContent,
            override val kpis: List<CompletableItemKPISnapshot>,
            override val plannerItems: List<PlannerItemSnapshot>,
            open val task: String,
            override val title: String,
            open val stage: TaskStage,
            override val notes: List<NoteSnapshot>,
            override val subtasks: List<SubtaskSnapshot>,
        ) : Objective(
            id, metaData, task.toItem(TaskModel), comment,
            kpis, plannerItems, notes, title, subtasks
        ) {

            /**
             * A one-off task snapshot, with stage narrowed to TaskStage.Single.
             */
            data class Single(
                override val id: String,
                override val metaData: EntityMetaData,
                override val comment: RichContent,
                override val kpis: List<CompletableItemKPISnapshot>,
                override val plannerItems: List<PlannerItemSnapshot>,
                override val task: String,
                override val title: String,
                override val stage: TaskStage.Single,
                override val notes: List<NoteSnapshot>,
                override val subtasks: List<SubtaskSnapshot>,
            ) : Task(
                id, metaData, comment, kpis, plannerItems, task, title, stage, notes, subtasks
            )

            /**
             * Here stage is declared after subtasks, but it is still forwarded to Task in Task's
             * own positional order. stage is narrowed to TaskStage.Repeatable, and span, range and
             * isFinalOfRange place the snapshot within its repetition.
             */
            data class Repeatable(
                override val id: String,
                override val metaData: EntityMetaData,
                override val comment: RichContent,
                override val kpis: List<CompletableItemKPISnapshot>,
                override val plannerItems: List<PlannerItemSnapshot>,
                override val task: String,
                override val title: String,
                override val notes: List<NoteSnapshot>,
                override val subtasks: List<SubtaskSnapshot>,
                override val stage: TaskStage.Repeatable,
                val span: String,
                val range: SnapshotRange,
                val isFinalOfRange: Boolean,
            ) : Task(
                id, metaData, comment, kpis, plannerItems, task, title, stage, notes, subtasks
            )
        }
    }

    /**
     * Passes null as the parent, so parent is always null for statistics. The snapshot covers a
     * bounded range and holds per-category items, objective snapshots for tasks and goals, and
     * media and entry counts.
     */
    data class Statistics(
        override val id: String,
        override val metaData: EntityMetaData,
        override val comment: RichContent,
        val range: StatisticsRange.Bounded,
        val representativeMedias: List<OnTimelineMediaSnapshot>,
        val projects: List<StatisticsSnapshotItem>,
        val activities: List<StatisticsSnapshotItem>,
        val tasks: List<ObjectiveSnapshot>,
        val goals: List<ObjectiveSnapshot>,
        val blocks: List<StatisticsSnapshotItem>,
        val themes: List<StatisticsSnapshotItem>,
        val mediaCount: Int,
        val entryCount: Int,
    ) : Snapshot(
        id, metaData, null, comment
    ) {

        /**
         * Maps each representative media snapshot to its media field, keeping their order. The
         * comment's media is not included.
         */
        override val medias: List<String>
            get() = representativeMedias.map { it.media }

    }
}
