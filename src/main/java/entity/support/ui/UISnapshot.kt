/*
 * Turns a domain Snapshot into a UI-ready value and defines the sealed hierarchy that holds the
 * result: Note variants (Collection, Outline, Text, Whiteboard), Objective variants
 * (Goal.Repeatable, Goal.Single, Habit, Task) and Statistics. toUISnapshot first resolves the
 * pieces every variant shares: timeline info, the converted comment and the converted parent. It
 * then branches on the concrete snapshot type, converting nested children through the repositories
 * and copying the remaining fields unchanged. Objective progress and subtask counts are derived
 * from the converted KPI and subtask lists. allMedias reads a finished UISnapshot back and gathers
 * the media it shows.
 */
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
import entity.Goal
import entity.Habit
import entity.Note
import entity.Task
import entity.support.OnTimelineInfo
import entity.support.toItem
import entity.support.toUI
import entity.support.snapshot.toUI
import entity.toItem
import operation.timeline.GetOnTimelineInfoOfTimelineItem
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.data.Repositories
import ui.getProgress
import ui.toUI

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
     * Narrows parent to a non-null UIItem of a note, while the base class allows null. Every
     * subclass here is built only by the Snapshot.Note branch of toUISnapshot.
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
         * active and archived are converted separately in toUISnapshot, so the split between them
         * is kept. topMedias are rebuilt from the snapshot's media references rather than copied.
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
         * viewSettings is nullable and passed through unchanged, so a snapshot without settings
         * reaches the UI as null.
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
         * content is the note's own body and is separate from comment, which is the snapshot's
         * comment. allMedias draws media from both.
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
         * When built by toUISnapshot, elementCount is set to elements.size, so the two agree for
         * values made there.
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
     * Holds the fields shared by goal, habit and task snapshots. In toUISnapshot, progress comes
     * from getProgress on the converted KPIs, and completedSubtasks and totalSubtasks come from
     * the converted subtask list, so these values follow the lists stored beside them.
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
         * Carries two KPI lists. Only primaryKPIs feed progress in toUISnapshot, so otherKPIs are
         * shown but do not move the percentage.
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
             * range and isFinalOfRange are copied unchanged from the domain snapshot; no
             * repository lookup is involved.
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
             * previousState is nullable and copied as is, so a snapshot with no earlier state
             * keeps null here.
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
         * kpis is the only Habit-specific list converted through the repositories. records,
         * streakAtSnapshot, completionsCount, dayGoalsHistory and linkedCollectionItemsCompleted
         * keep their domain types. When toUISnapshot builds this value, progress is derived from
         * kpis.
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
         * stage is copied from the domain snapshot, and progress is derived from kpis when built
         * by toUISnapshot.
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
     * Always uses the fixed title "Statistics" and a null parent, which makes this the only
     * variant without a parent. Among its lists, only representativeMedias is converted; the item
     * and objective lists keep their domain types.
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

/**
 * Delegates to toUISnapshot and narrows the result. The cast holds because each Snapshot.Objective
 * branch there returns a UISnapshot.Objective subclass.
 */
suspend fun Snapshot.Objective.toUISnapshotObjective(repositories: Repositories, detailed: Boolean = false): UISnapshot.Objective {
    return this.toUISnapshot(repositories, detailed) as UISnapshot.Objective
}

/**
 * A suspend function because timeline lookup and every child conversion take the repositories. The
 * shared parts are resolved once, before the type switch, and reused by every branch.
 */
suspend fun Snapshot.toUISnapshot(repositories: Repositories, detailed: Boolean = false): UISnapshot {
    // The lookup can return null. That case is replaced with OnTimelineInfo.notFound(), so every
    // UI snapshot still gets a timeline value to convert on the next line.
    val onTimelineInfo = GetOnTimelineInfoOfTimelineItem(this.toItem(), repositories).run().let {
        if (it == null) OnTimelineInfo.notFound() else it
    }
    // Converted once and passed to whichever variant is built below.
    val timelineItemUI = onTimelineInfo.toUI(repositories)
    // Holds the converted comment. In the Note.Text branch, the bare name content resolves to this
    // local rather than the snapshot's own content property.
    val content = comment.toUI(repositories)
    // Null when the snapshot has no parent. Every branch except Statistics casts this to a
    // non-null UIItem, so those branches expect a parent to be present. The generic argument of
    // those casts is erased at runtime, so only UIItem itself is checked.
    val parentUI = parent?.toUI(repositories)
    // Each nested when is used as a value, so it must be exhaustive over the sealed snapshot
    // types. A new Snapshot subtype will not compile until a branch is added here.
    val uiSnapshot = when (this) {
        is Snapshot.Objective -> {
            // Notes and subtasks are converted once for all three objective kinds before splitting
            // by type.
            val notesUI = notes.map {
                it.toUI(repositories)
            }
            // subtasksUI supplies both the list and the counts. For example, a list with three
            // children, two of them done, would give completedSubtasks 2 and totalSubtasks 3, as
            // computed by completedChildCount and totalChildCount.
            val subtasksUI = subtasks.map {
                it.toUI(repositories)
            }
            when (this) {
                is Snapshot.Objective.Goal -> {
                    // Both KPI lists are converted for either kind of goal. Only primaryKpisUI is
                    // later passed to getProgress.
                    val primaryKpisUI = primaryKPIs.map {
                        it.toUI(repositories)
                    }
                    val otherKpisUI = otherKPIs.map {
                        it.toUI(repositories)
                    }
                    // A goal snapshot is either Repeatable or Single. The two built values differ
                    // only in range and isFinalOfRange versus state and previousState.
                    when (this) {
                        is Snapshot.Objective.Goal.Repeatable -> {
                            // range is the snapshot's range, and isFinalOfRange
                            // reflects whether this snapshot is the final one of that range.
                            UISnapshot.Objective.Goal.Repeatable(
                                entity = this,
                                displayingTitle = title,
                                comment = content,
                                onTimelineInfo = timelineItemUI,
                                plannerItems = plannerItems,
                                parent = parentUI as UIItem<Goal>,
                                primaryKPIs = primaryKpisUI,
                                otherKPIs = otherKpisUI,
                                notes = notesUI,
                                range = range,
                                progress = primaryKpisUI.getProgress(),
                                isFinalOfRange = this.isFinalOfRange,
                                takenTime = metaData.dateCreated,
                                subtasks = subtasksUI,
                                completedSubtasks =  subtasksUI.completedChildCount,
                                totalSubtasks = subtasksUI.totalChildCount
                            )
                        }
                        is Snapshot.Objective.Goal.Single -> {
                            // state and previousState are taken from the domain snapshot as is.
                            // All other fields follow the same derivation as the Repeatable
                            // branch.
                            UISnapshot.Objective.Goal.Single(
                                entity = this,
                                displayingTitle = title,
                                comment = content,
                                onTimelineInfo = timelineItemUI,
                                plannerItems = plannerItems,
                                parent = parentUI as UIItem<Goal>,
                                state = state,
                                previousState = previousState,
                                primaryKPIs = primaryKpisUI,
                                otherKPIs = otherKpisUI,
                                notes = notesUI,
                                progress = primaryKpisUI.getProgress(),
                                takenTime = metaData.dateCreated,
                                subtasks = subtasksUI,
                                completedSubtasks =  subtasksUI.completedChildCount,
                                totalSubtasks = subtasksUI.totalChildCount
                            )
                        }
                    }
                }
                is Snapshot.Objective.Task -> {
                    // Task progress is computed from its single kpis list, since tasks have no
                    // primary or secondary split.
                    val kpisUI = this.kpis.map {
                        it.toUI(repositories)
                    }
                    UISnapshot.Objective.Task(
                        entity = this,
                        displayingTitle = title,
                        comment = content,
                        onTimelineInfo = timelineItemUI,
                        plannerItems = plannerItems,
                        parent = parentUI as UIItem<Task>,
                        stage = stage,
                        kpis = kpisUI,
                        notes = notesUI,
                        progress = kpisUI.getProgress(),
                        takenTime = metaData.dateCreated,
                        subtasks =  subtasksUI,
                        completedSubtasks =  subtasksUI.completedChildCount,
                        totalSubtasks = subtasksUI.totalChildCount
                    )
                }
                is Snapshot.Objective.Habit -> {
                    // Converts the habit KPIs for both the kpis field and progress. The habit's
                    // record and streak data are passed on without conversion.
                    val kpisUI = this.kpis.map {
                        it.toUI(repositories)
                    }
                    UISnapshot.Objective.Habit(
                        entity = this,
                        displayingTitle = title,
                        comment = content,
                        onTimelineInfo = timelineItemUI,
                        plannerItems = plannerItems,
                        parent = parentUI as UIItem<Habit>,
                        notes = notesUI,
                        progress = kpisUI.getProgress(),
                        takenTime = metaData.dateCreated,
                        subtasks =  subtasksUI,
                        completedSubtasks =  subtasksUI.completedChildCount,
                        totalSubtasks = subtasksUI.totalChildCount,
                        kpis = kpisUI,
                        state = state,
                        range = range,
                        records = records,
                        recordsTruncated = recordsTruncated,
                        streakAtSnapshot = streakAtSnapshot,
                        completionsCount = completionsCount,
                        dayGoalsHistory = dayGoalsHistory,
                        linkedCollectionItemsCompleted = linkedCollectionItemsCompleted
                    )
                }
            }
        }
        is Snapshot.Statistics -> {
            // Only representativeMedias goes through the repositories here. takenTime comes from
            // metaData.dateCreated, as in every other branch.
            UISnapshot.Statistics(
                entity = this,
                comment = content,
                onTimelineInfo = timelineItemUI,
                range = range,
                representativeMedias = representativeMedias.toUI(repositories),
                mediaCount = mediaCount,
                entryCount = entryCount,
                projects = projects,
                activities = activities,
                tasks = tasks,
                goals = goals,
                blocks = blocks,
                themes = themes,
                takenTime = metaData.dateCreated
            )
        }
        is Snapshot.Note -> {
            // Each note variant shares the same comment, takenTime, parent and timeline fields and
            // adds its own body fields.
            when (this) {
                is Snapshot.Note.Collection -> {
                    // Each top media reference is turned into a JIFileModel item first. The whole
                    // list is then converted in one toUIJIFiles call rather than item by item.
                    val topMediasUI = topMedias.map { it.toItem(JIFileModel) }.toUIJIFiles(repositories)
                    // Active and archived items are converted one at a time, in their original
                    // order.
                    val activeUI = active.map { it.toUI(repositories) }
                    val archivedUI = archived.map { it.toUI(repositories) }
                    UISnapshot.Note.Collection(
                        entity = this,
                        displayingTitle = title,
                        comment = content,
                        takenTime = metaData.dateCreated,
                        parent = parentUI as UIItem<Note>,
                        onTimelineInfo = timelineItemUI,
                        topMedias = topMediasUI,
                        active = activeUI,
                        archived = archivedUI,
                        withCheckboxes = withCheckboxes
                    )
                }
                is Snapshot.Note.Text -> {
                    // comment gets the converted snapshot comment held in the local content, while
                    // content gets this.content converted separately. The explicit this is what
                    // reaches the note body.
                    UISnapshot.Note.Text(
                        entity = this,
                        displayingTitle = title,
                        comment = content,
                        takenTime = metaData.dateCreated,
                        parent = parentUI as UIItem<Note>,
                        onTimelineInfo = timelineItemUI,
                        content = this.content.toUI(repositories)
                    )
                }
                is Snapshot.Note.Outline -> {
                    // Outline nodes are converted in order. viewSettings and isCompletable are
                    // copied directly.
                    val nodesUI = nodes.map { it.toUI(repositories) }
                    UISnapshot.Note.Outline(
                        entity = this,
                        displayingTitle = title,
                        comment = content,
                        takenTime = metaData.dateCreated,
                        parent = parentUI as UIItem<Note>,
                        onTimelineInfo = timelineItemUI,
                        isCompletable = isCompletable,
                        nodes = nodesUI,
                        viewSettings = viewSettings
                    )
                }
                is Snapshot.Note.Whiteboard -> {
                    // elements are not converted, and elementCount is derived from the same list.
                    // For example, three elements give an elementCount of 3.
                    UISnapshot.Note.Whiteboard(
                        entity = this,
                        displayingTitle = title,
                        comment = content,
                        takenTime = metaData.dateCreated,
                        parent = parentUI as UIItem<Note>,
                        onTimelineInfo = timelineItemUI,
                        viewConfig = viewConfig,
                        elements = elements,
                        elementCount = elements.size
                    )
                }
            }
        }
    }
    return uiSnapshot
}

/**
 * Results are built by concatenation, so duplicates are kept and order follows the sum: body or
 * notes or representative media first, then comment media. Collection, Outline and Whiteboard
 * notes contribute only their comment media; a collection's topMedias and items are not included.
 * For an objective, media come from notes.
 */
val UISnapshot.allMedias: List<UIJIFile> get() {
    return when (this) {
        is UISnapshot.Note -> when (this) {
            is UISnapshot.Note.Collection -> comment.allMedias
            is UISnapshot.Note.Outline -> comment.allMedias
            is UISnapshot.Note.Text -> (content.allMedias + comment.allMedias)
            is UISnapshot.Note.Whiteboard -> comment.allMedias
        }
        is UISnapshot.Objective -> {
            (notes.flatMap { it.medias } + comment.allMedias)
        }
        is UISnapshot.Statistics -> {
            (representativeMedias.map { it.media } + comment.allMedias)
        }
    }
}
