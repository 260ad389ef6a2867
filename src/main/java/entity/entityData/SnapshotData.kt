/*
 * SnapshotData is one flat, mutable record that can hold any kind of Snapshot: note (text, list,
 * outline, whiteboard), single or repeatable goal and task, habit, and periodic statistics. Each
 * variant fills only the fields it uses and sets the others to null. The companion factories build
 * one variant each from live entities and precomputed pieces, and set the matching SnapshotType.
 * Snapshot.toData goes the other way, reading a Snapshot variant back into this shape through safe
 * casts and `when` branches. Habit lists are stored as JSON strings made by stringifyList with the
 * storing serializers, and the habit state is stored as the text of its int value, so both
 * directions must encode these fields the same way.
 */
package entity.entityData

import business.data.statistics.PlannerStatistics
import business.data.statistics.TimelineStatistics

import com.soywiz.klock.DateTime

import data.Percentage
import data.stringifyList
import data.storingProperty.DayGoalSnapshotStoringDataSerializable
import data.storingProperty.HabitRecordSnapshotStoringDataSerializable
import data.storingProperty.HabitSnapshotCollectionItemRefStoringDataSerializable
import data.storingProperty.toStoringDataSerializable

import entity.Entity
import entity.Goal
import entity.Habit
import entity.Note
import entity.Snapshot
import entity.Task
import entity.isCollection
import entity.toItem
import entity.support.EntityData
import entity.support.Item
import entity.support.RichContent
import entity.support.SnapshotRange
import entity.support.StatisticsRange
import entity.support.TaskStage
import entity.support.timeframeOrNull
import entity.support.habit.HabitEndCondition
import entity.support.objective.GoalState
import entity.support.objective.NoteSnapshot
import entity.support.objective.PlannerItemSnapshot
import entity.support.snapshot.CollectionItemSnapshot
import entity.support.snapshot.DayGoalSnapshot
import entity.support.snapshot.HabitRecordSnapshot
import entity.support.snapshot.HabitSnapshotCollectionItemRef
import entity.support.snapshot.ObjectiveSnapshot
import entity.support.snapshot.OnTimelineMediaSnapshot
import entity.support.snapshot.OutlineNodeSnapshot
import entity.support.snapshot.SnapshotType
import entity.support.snapshot.StatisticsSnapshotItem
import entity.support.snapshot.SubtaskSnapshot
import entity.support.snapshot.WhiteboardElementSnapshot
import entity.support.ui.UINote

import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.core.extensionFunction.dateTimeNow

import ui.CompletableItemKPISnapshot

import value.NoteViewConfig
import value.OutlineViewSettings
import entity.type

/**
 * Many parameters have no default (previousGoalState, taskStage, subtasks, snapshotRange,
 * isFinalOfRange, the collection, statistics and outline fields, span), so every caller must name
 * them, which is why each factory passes a long run of nulls. Snapshot.toData passes arguments by
 * position, so reordering parameters breaks it. Where neighbours share a type, such as
 * primaryKPIs, otherKPIs and kpis or the six statistics lists, the wrong order would still compile
 * and silently swap values. dateCreated defaults to the current time at construction.
 */
data class SnapshotData(
    override var dateCreated: DateTime = dateTimeNow(),
    val type: SnapshotType,
    val parent: Item<Entity>?,
    var title: String = "",
    var goalState: GoalState? = null,
    var previousGoalState: GoalState?,
    var taskStage: TaskStage?,
    var primaryKPIs: List<CompletableItemKPISnapshot>? = null,
    var otherKPIs: List<CompletableItemKPISnapshot>? = null,
    var kpis: List<CompletableItemKPISnapshot>? = null,
    var comment: RichContent = RichContent.empty(),
    var representativeMedias: List<OnTimelineMediaSnapshot>? = null,

    var content: RichContent? = null,
    var range: StatisticsRange.Bounded? = null,
    var mediaCount: Int? = null,
    var entryCount: Int? = null,

    var notes: List<NoteSnapshot>? = null,
    var subtasks: List<SubtaskSnapshot>?,
    var plannerItems: List<PlannerItemSnapshot>? = null,

    var snapshotRange: SnapshotRange?,

    //in case snapshot is repeatable, this is true if it is the final snapshot of the range
    var isFinalOfRange: Boolean?,

    var activeCollectionItems: List<CollectionItemSnapshot>?,
    var archivedCollectionItems: List<CollectionItemSnapshot>?,

    var isCompletable: Boolean?,

    var projects: List<StatisticsSnapshotItem>?,
    var activities: List<StatisticsSnapshotItem>?,
    var tasks: List<ObjectiveSnapshot>?,
    var goals: List<ObjectiveSnapshot>?,
    var blocks: List<StatisticsSnapshotItem>?,
    var themes: List<StatisticsSnapshotItem>?,

    val nodes: List<OutlineNodeSnapshot>?,
    val viewSettings: OutlineViewSettings?,
    val completion: Percentage?,

    val span: String?,

    //whiteboard note snapshot
    val viewConfig: NoteViewConfig.Whiteboard? = null,
    val whiteboardElements: List<WhiteboardElementSnapshot>? = null,

    //habit snapshot
    val habit: String? = null, //the Habit Id
    val recordsTruncated: Boolean? = null,
    val streakAtSnapshot: Int? = null,
    val completionsCount: Double? = null,
    val recordsJson: String? = null, // JSON-serialized List<HabitRecordSnapshot>
    val dayGoalsHistoryJson: String? = null, // JSON-serialized List<DayGoalSnapshot>
    val linkedCollectionItemsCompletedJson: String? = null, // JSON-serialized List<HabitSnapshotCollectionItemRef>
    val previousSnapshotId: String? = null,
    val habitState: String? = null, // HabitState int value as string
    val endConditionJson: String? = null, // JSON-serialized HabitEndCondition

    ): EntityData<Snapshot> {

    /**
     * Create a new SnapshotData instance with the same values
     */
    override fun copy_(): EntityData<Snapshot> = copy()

    // Each factory fixes `type` and fills only the fields its variant reads. It relies on the
    // constructor defaults for the rest, for example null KPIs, notes and plannerItems in the note
    // factories, and null habit fields everywhere except habit.
    companion object {

        // Builds a text-note snapshot whose content is the caller's RichContent, not anything read
        // from the note, so the caller decides what body is frozen. The comment always starts
        // empty.
        fun textNote(
            note: Note,
            withRichContent: RichContent
        ): SnapshotData {

            // Throws IllegalArgumentException for a collection note. Collections must go through
            // collectionNote, which reads their items and media from a UI model instead.
            require(!note.isCollection)

            // goalState, the KPI lists, notes and plannerItems are left at their null defaults,
            // and the text body goes into content.
            return SnapshotData(
                type = SnapshotType.Note.Text,
                parent = note.toItem(),
                title = note.title,
                comment = RichContent.empty(),
                content = withRichContent,
                previousGoalState = null,
                taskStage = null,
                subtasks = null,
                snapshotRange = null,
                isFinalOfRange = null,
                activeCollectionItems = null,
                archivedCollectionItems = null,
                isCompletable = null,
                projects = null,
                activities = null,
                tasks = null,
                goals = null,
                blocks = null,
                themes = null,
                nodes = null,
                viewSettings = null,
                completion = null,
                span = null
            )
        }

        // Takes the UI model rather than the Note entity. The list's top media go into content's
        // first slot with the other two parts empty. isCompletable comes from the collection, and
        // toData later refills that field from the snapshot's withCheckboxes.
        fun collectionNote(collection: UINote.Collection, activeItems: List<CollectionItemSnapshot>, archivedItems: List<CollectionItemSnapshot>): SnapshotData {
            // activeItems and archivedItems are stored exactly as passed, so their order and any
            // duplicates are kept.
            return SnapshotData(
                type = SnapshotType.Note.List,
                parent = collection.entity.toItem(),
                title = collection.title,
                comment = RichContent.empty(),
                content = RichContent(collection.entity.topMedias, emptyList(), emptyList()),
                previousGoalState = null,
                taskStage = null,
                subtasks = null,
                activeCollectionItems = activeItems,
                archivedCollectionItems = archivedItems,
                snapshotRange = null,
                isFinalOfRange = null,
                isCompletable = collection.isCompletable,
                projects = null,
                activities = null,
                tasks = null,
                goals = null,
                blocks = null,
                themes = null,
                nodes = null,
                viewSettings = null,
                completion = null,
                span = null
            )
        }

        // viewSettings and completion can be null, and they are stored unchanged. nodes is
        // required and can be empty.
        fun outlineNote(
            note: Note.Outline,
            nodes: List<OutlineNodeSnapshot>,
            viewSettings: OutlineViewSettings?,
            completion: Percentage?
        ): SnapshotData {
            // content is set to an empty RichContent, not null, so readers of content get an empty
            // body for outlines. isCompletable is copied from the note.
            return SnapshotData(
                type = SnapshotType.Note.Outline,
                parent = note.toItem(),
                title = note.title,
                comment = RichContent.empty(),
                content = RichContent.empty(),
                previousGoalState = null,
                taskStage = null,
                subtasks = null,
                snapshotRange = null,
                isFinalOfRange = null,
                activeCollectionItems = null,
                archivedCollectionItems = null,
                isCompletable = note.isCompletable,
                projects = null,
                activities = null,
                tasks = null,
                goals = null,
                blocks = null,
                themes = null,
                nodes = nodes,
                viewSettings = viewSettings,
                completion = completion,
                span = null
            )
        }

        // Captures the whiteboard's view configuration from the note itself, together with the
        // caller's element snapshots.
        fun whiteboardNote(
            note: Note.Whiteboard,
            elements: List<WhiteboardElementSnapshot>
        ): SnapshotData {
            // viewConfig and whiteboardElements are the only fields that set a whiteboard apart
            // from an outline or text snapshot. Everything else stays null or empty.
            return SnapshotData(
                type = SnapshotType.Note.Whiteboard,
                parent = note.toItem(),
                title = note.title,
                comment = RichContent.empty(),
                content = RichContent.empty(),
                viewConfig = note.viewConfig,
                whiteboardElements = elements,
                previousGoalState = null,
                taskStage = null,
                subtasks = null,
                snapshotRange = null,
                isFinalOfRange = null,
                activeCollectionItems = null,
                archivedCollectionItems = null,
                isCompletable = null,
                projects = null,
                activities = null,
                tasks = null,
                goals = null,
                blocks = null,
                themes = null,
                nodes = null,
                viewSettings = null,
                completion = null,
                span = null
            )
        }

        // Records both the goal's current state and the caller's previousState. This lets a reader
        // show the transition, for example from one GoalState to another, while the state before
        // the first snapshot can stay null.
        fun singleGoal(
            goal: Goal,
            previousState: GoalState?,
            primaryKPIs: List<CompletableItemKPISnapshot>,
            otherKPIs: List<CompletableItemKPISnapshot>,
            notes: List<NoteSnapshot>,
            plannerItems: List<PlannerItemSnapshot>,
            subtasks: List<SubtaskSnapshot>
        ): SnapshotData {
            // kpis is set to an empty list because goals carry their KPIs split into primaryKPIs
            // and otherKPIs. snapshotRange and isFinalOfRange stay null because a single goal has
            // no repeating range.
            return SnapshotData(
                type = SnapshotType.Objective.Goal.Single,
                parent = goal.toItem(),
                title = goal.title,
                goalState = goal.state,
                previousGoalState = previousState,
                taskStage = null,
                primaryKPIs = primaryKPIs,
                otherKPIs = otherKPIs,
                kpis = emptyList(),
                comment = goal.comment,
                notes = notes,
                subtasks = subtasks,
                plannerItems = plannerItems,
                snapshotRange = null,
                isFinalOfRange = null,
                activeCollectionItems = null,
                archivedCollectionItems = null,
                isCompletable = null,
                projects = null,
                activities = null,
                tasks = null,
                goals = null,
                blocks = null,
                themes = null,
                nodes = null,
                viewSettings = null,
                completion = null,
                span = null
            )
        }

        // Like singleGoal, but it takes the repeat range and whether this snapshot closes that
        // range. It takes no previous state, so previousGoalState is always null here.
        fun repeatableGoal(
            goal: Goal,
            primaryKPIs: List<CompletableItemKPISnapshot>,
            otherKPIs: List<CompletableItemKPISnapshot>,
            notes: List<NoteSnapshot>,
            plannerItems: List<PlannerItemSnapshot>,
            subtasks: List<SubtaskSnapshot>,
            range: SnapshotRange,
            isFinal: Boolean
        ): SnapshotData {
            // goalState still comes from goal.state, so a repeatable goal snapshot keeps the state
            // it had at capture time.
            return SnapshotData(
                type = SnapshotType.Objective.Goal.Repeatable,
                parent = goal.toItem(),
                title = goal.title,
                goalState = goal.state,
                previousGoalState = null,
                taskStage = null,
                primaryKPIs = primaryKPIs,
                otherKPIs = otherKPIs,
                kpis = emptyList(),
                comment = goal.comment,
                notes = notes,
                subtasks = subtasks,
                plannerItems = plannerItems,
                snapshotRange = range,
                isFinalOfRange = isFinal,
                activeCollectionItems = null,
                archivedCollectionItems = null,
                isCompletable = null,
                projects = null,
                activities = null,
                tasks = null,
                goals = null,
                blocks = null,
                themes = null,
                nodes = null,
                viewSettings = null,
                completion = null,
                span = null
            )
        }

        // Task KPIs go into the single kpis list. primaryKPIs is set to an empty list and
        // otherKPIs to null, so a reader must not treat null and empty the same way across these
        // two fields.
        fun repeatableTask(
            task: Task.Repeatable,
            kpis: List<CompletableItemKPISnapshot>,
            notes: List<NoteSnapshot>,
            plannerItems: List<PlannerItemSnapshot>,
            subtasks: List<SubtaskSnapshot>,
            range: SnapshotRange,
            isFinal: Boolean
        ): SnapshotData {
            // span is taken from the stage's timeframeOrNull. If the stage has no timeframe, span
            // stays null, as it does for every other factory.
            return SnapshotData(
                type = SnapshotType.Objective.Task.Repeatable,
                parent = task.toItem(),
                title = task.title,
                taskStage = task.stage,
                previousGoalState = null,
                primaryKPIs = emptyList(),
                otherKPIs = null,
                kpis = kpis,
                comment = task.comment,
                notes = notes,
                subtasks = subtasks,
                plannerItems = plannerItems,
                snapshotRange = range,
                isFinalOfRange = isFinal,
                activeCollectionItems = null,
                archivedCollectionItems = null,
                isCompletable = null,
                projects = null,
                activities = null,
                tasks = null,
                goals = null,
                blocks = null,
                themes = null,
                nodes = null,
                viewSettings = null,
                completion = null,
                span = task.stage.timeframeOrNull
            )
        }

        // Precondition: task.stage must be a TaskStage.Single, otherwise the cast below throws
        // ClassCastException. Repeatable tasks go through repeatableTask.
        fun task(
            task: Task,
            kpis: List<CompletableItemKPISnapshot>,
            notes: List<NoteSnapshot>,
            plannerItems: List<PlannerItemSnapshot>,
            subtasks: List<SubtaskSnapshot>
        ): SnapshotData {
            // primaryKPIs and otherKPIs are both null here, unlike repeatableTask, and only kpis
            // carries the task's measures.
            return SnapshotData(
                type = SnapshotType.Objective.Task.Single,
                parent = task.toItem(),
                title = task.title,
                taskStage = (task.stage as TaskStage.Single),
                primaryKPIs = null,
                otherKPIs = null,
                kpis = kpis,
                comment = task.comment,
                notes = notes,
                subtasks = subtasks,
                plannerItems = plannerItems,
                previousGoalState = null,
                snapshotRange = null,
                isFinalOfRange = null,
                activeCollectionItems = null,
                archivedCollectionItems = null,
                isCompletable = null,
                projects = null,
                activities = null,
                tasks = null,
                goals = null,
                blocks = null,
                themes = null,
                nodes = null,
                viewSettings = null,
                completion = null,
                span = null
            )
        }

        // range must be a SnapshotRange.Custom, and endCondition and state are required. records,
        // dayGoalsHistory and linkedCollectionItemsCompleted are not stored as lists: each is
        // turned into its storing form and then into a JSON string.
        fun habit(
            habit: Habit,
            previousState: HabitState?,
            records: List<HabitRecordSnapshot>,
            recordsTruncated: Boolean,
            streakAtSnapshot: Int,
            completionsCount: Double,
            dayGoalsHistory: List<DayGoalSnapshot>,
            linkedCollectionItemsCompleted: List<HabitSnapshotCollectionItemRef>,
            plannerItems: List<PlannerItemSnapshot>,
            notes: List<NoteSnapshot>,
            subtasks: List<SubtaskSnapshot>,
            previousSnapshotId: String?,
            state: HabitState,
            range: SnapshotRange.Custom,
            endCondition: HabitEndCondition
        ): SnapshotData {
            // The habit's id is stored twice, once as the parent item and once as the plain
            // `habit` string. The comment is always empty and kpis is an empty list.
            return SnapshotData(
                type = SnapshotType.Objective.Habit,
                parent = habit.toItem(),
                title = habit.title,
                comment = RichContent.empty(),
                kpis = emptyList(),
                notes = notes,
                subtasks = subtasks,
                plannerItems = plannerItems,
                snapshotRange = range,
                habit = habit.id,
                recordsTruncated = recordsTruncated,
                streakAtSnapshot = streakAtSnapshot,
                completionsCount = completionsCount,
                recordsJson = HabitRecordSnapshotStoringDataSerializable.serializer().stringifyList(
                    records
                ) { it.toStoringDataSerializable() },
                dayGoalsHistoryJson = DayGoalSnapshotStoringDataSerializable.serializer().stringifyList(
                    dayGoalsHistory
                ) { it.toStoringDataSerializable() },
                linkedCollectionItemsCompletedJson = HabitSnapshotCollectionItemRefStoringDataSerializable.serializer().stringifyList(
                    linkedCollectionItemsCompleted
                ) { it.toStoringDataSerializable() },
                previousSnapshotId = previousSnapshotId,
                habitState = state.intValue.toString(),
                endConditionJson = endCondition.toStoringDataSerializable().stringify(),
                previousGoalState = null,
                taskStage = null,
                isFinalOfRange = null,
                activeCollectionItems = null,
                archivedCollectionItems = null,
                isCompletable = null,
                projects = null,
                activities = null,
                tasks = null,
                goals = null,
                blocks = null,
                themes = null,
                nodes = null,
                viewSettings = null,
                completion = null,
                span = null
            )
        }

        // A statistics snapshot belongs to no entity, so parent is null and title keeps its empty
        // default. All its figures are copied from the two precomputed statistics objects for the
        // given bounded range.
        fun statistics(
            range: StatisticsRange.Bounded,
            timelineStatistics: TimelineStatistics,
            plannerStatistics: PlannerStatistics,
            medias: List<OnTimelineMediaSnapshot>
        ): SnapshotData {
            // mediaCount takes the timeline's photosCount, and entryCount takes only the
            // current-period figure of entriesCount, not any comparison value.
            return SnapshotData(
                type = SnapshotType.Statistics,
                parent = null,
                comment = RichContent.empty(),
                representativeMedias = medias,
                range = range,
                mediaCount = timelineStatistics.photosCount,
                entryCount = timelineStatistics.timeline.entriesCount.thisPeriod,
                projects = timelineStatistics.projects.map {
                    // Projects keep only their timeline record count. plannerCount and timeSpent
                    // are null, emoji is null, and color is null when the organizer has no swatch.
                    StatisticsSnapshotItem(
                        id = it.organizer.id,
                        title = it.organizer.title,
                        emoji = null,
                        color = it.organizer.swatch?.color,
                        timelineCount = it.recordsCount,
                        plannerCount = null,
                        timeSpent = null
                    )
                },
                activities = timelineStatistics.activities.map {
                    // Activities are mapped in the same shape as projects, with the timeline
                    // record count as the only measure.
                    StatisticsSnapshotItem(
                        id = it.organizer.id,
                        title = it.organizer.title,
                        emoji = null,
                        color = it.organizer.swatch?.color,
                        timelineCount = it.recordsCount,
                        plannerCount = null,
                        timeSpent = null
                    )
                },
                tasks = plannerStatistics.tasks.map {
                    // Tasks and goals keep sessions and time spent.
                    ObjectiveSnapshot(
                        objective = it.objective.item,
                        title = it.objective.title,
                        sessions = it.sessionsCount,
                        timeSpent = it.timeSpent
                    )
                },
                goals = plannerStatistics.goals.map {
                    // Goals, like tasks, keep the objective's item, its title, its session count
                    // and its time spent, and their order follows plannerStatistics.
                    ObjectiveSnapshot(
                        objective = it.objective.item,
                        title = it.objective.title,
                        sessions = it.sessionsCount,
                        timeSpent = it.timeSpent
                    )
                },
                blocks = plannerStatistics.blocks.filter {
                    // A block is dropped if it has no blockInfo or if its current-period count is
                    // zero. For example, a block with count.thisPeriod = 0 never appears in the
                    // snapshot, even if it has time spent.
                    it.blockInfo != null
                    &&
                    it.count.thisPeriod > 0
                }.map {
                    // The filter above already excludes null blockInfo, so this `!!` cannot throw
                    // for the entries that reach map.
                    val block = it.blockInfo!!
                    // plannerCount takes the whole count object, not just its thisPeriod value,
                    // and timeSpent takes timeSpentTotal. timelineCount is null because blocks
                    // come only from planner statistics.
                    StatisticsSnapshotItem(
                        id = block.id,
                        title = block.title,
                        emoji = null,
                        color = block.swatch.color,
                        timelineCount = null,
                        plannerCount = it.count,
                        timeSpent = it.timeSpentTotal
                    )
                },
                themes = plannerStatistics.themes.filter {
                    // Themes are filtered only on a non-zero current-period count, with no null
                    // check, because themeInfo is read directly below.
                    it.count.thisPeriod > 0
                }.map {
                    // Unlike blocks, themeInfo is used without a null check or `!!`.
                    val theme = it.themeInfo
                    // Themes are the only statistics items that keep an emoji. Their time spent is
                    // null, and color is null when the theme has no swatch.
                    StatisticsSnapshotItem(
                        id = theme.id,
                        title = theme.title,
                        emoji = theme.emoji,
                        color = theme.swatch?.color,
                        timelineCount = null,
                        plannerCount = it.count,
                        timeSpent = null
                    )
                },
                previousGoalState = null,
                taskStage = null,
                subtasks = null,
                snapshotRange = null,
                isFinalOfRange = null,
                activeCollectionItems = null,
                archivedCollectionItems = null,
                isCompletable = null,
                nodes = null,
                viewSettings = null,
                completion = null,
                span = null
            )
        }
    }
}

/**
 * Arguments are passed by position and must match the constructor's order field for field. Fields
 * that belong to other variants come out null or, for several lists (KPIs, notes, subtasks,
 * plannerItems, representativeMedias), empty. The title `when` has no else branch, so it compiles
 * only while Objective, Statistics and Note cover every Snapshot, and a new variant must be added
 * here. goalState and previousGoalState are read only from Goal.Single. kpis comes from tasks and
 * habits. isCompletable comes from withCheckboxes for collections and isCompletable for outlines.
 */
fun Snapshot.toData(): SnapshotData =
    SnapshotData(
        metaData.dateCreated,
        type,
        parent,
        when (this) {
            is Snapshot.Objective -> this.title
            is Snapshot.Statistics -> ""
            is Snapshot.Note -> this.title
        },
        (this as? Snapshot.Objective.Goal.Single)?.state,
        (this as? Snapshot.Objective.Goal.Single)?.previousState,
        (this as? Snapshot.Objective.Task)?.stage,
        (this as? Snapshot.Objective.Goal)?.primaryKPIs ?: listOf(),
        (this as? Snapshot.Objective.Goal)?.otherKPIs ?: listOf(),
        when (this) {
            is Snapshot.Objective.Task -> this.kpis
            is Snapshot.Objective.Habit -> this.kpis
            else -> listOf()
        },
        this.comment,
        (this as? Snapshot.Statistics)?.representativeMedias ?: listOf(),
        when (val snapshot = this) {
            is Snapshot.Note.Text -> snapshot.content
            is Snapshot.Note.Collection -> RichContent(snapshot.topMedias, listOf(), listOf())
            else -> RichContent.empty()
        },
        (this as? Snapshot.Statistics)?.range,
        (this as? Snapshot.Statistics)?.mediaCount,
        (this as? Snapshot.Statistics)?.entryCount,
        (this as? Snapshot.Objective)?.notes ?: listOf(),
        (this as? Snapshot.Objective)?.subtasks ?: listOf(),
        (this as? Snapshot.Objective)?.plannerItems ?: listOf(),
        when (val s = this) {
            is Snapshot.Objective.Task.Repeatable -> s.range
            is Snapshot.Objective.Goal.Repeatable -> s.range
            is Snapshot.Objective.Habit -> s.range
            else -> null
        },
        when (val s = this) {
            is Snapshot.Objective.Task.Repeatable -> s.isFinalOfRange
            is Snapshot.Objective.Goal.Repeatable -> s.isFinalOfRange
            else -> null
        },
        (this as? Snapshot.Note.Collection)?.active,
        (this as? Snapshot.Note.Collection)?.archived,
        when (val s = this) {
            is Snapshot.Note.Collection -> s.withCheckboxes
            is Snapshot.Note.Outline -> s.isCompletable
            else -> null
        },
        (this as? Snapshot.Statistics)?.projects,
        (this as? Snapshot.Statistics)?.activities,
        (this as? Snapshot.Statistics)?.tasks,
        (this as? Snapshot.Statistics)?.goals,
        (this as? Snapshot.Statistics)?.blocks,
        (this as? Snapshot.Statistics)?.themes,
        when (val s = this) {
            is Snapshot.Note.Outline -> s.nodes
            else -> null
        },
        (this as? Snapshot.Note.Outline)?.viewSettings,
        (this as? Snapshot.Note.Outline)?.completion,
        (this as? Snapshot.Objective.Task.Repeatable)?.span,
        (this as? Snapshot.Note.Whiteboard)?.viewConfig,
        (this as? Snapshot.Note.Whiteboard)?.elements,
        (this as? Snapshot.Objective.Habit)?.habit,
        (this as? Snapshot.Objective.Habit)?.recordsTruncated,
        (this as? Snapshot.Objective.Habit)?.streakAtSnapshot,
        (this as? Snapshot.Objective.Habit)?.completionsCount,
        (this as? Snapshot.Objective.Habit)?.records?.let {
            // For a habit, records are serialized again with the same serializer and mapping the
            // habit factory uses, so the stored string has the factory's format. For other
            // variants the cast yields null and recordsJson stays null rather than an empty JSON
            // list.
            HabitRecordSnapshotStoringDataSerializable.serializer().stringifyList(it) { r -> r.toStoringDataSerializable() }
        },
        (this as? Snapshot.Objective.Habit)?.dayGoalsHistory?.let {
            // The day-goal history goes through the same null-on-non-habit path and the same
            // serializer as in the habit factory.
            DayGoalSnapshotStoringDataSerializable.serializer().stringifyList(it) { d -> d.toStoringDataSerializable() }
        },
        (this as? Snapshot.Objective.Habit)?.linkedCollectionItemsCompleted?.let {
            // Linked completed collection items are encoded the same way. After these, the habit
            // state is written as its intValue text and the end condition as its stringified
            // storing form, both null for any non-habit snapshot.
            HabitSnapshotCollectionItemRefStoringDataSerializable.serializer().stringifyList(it) { ref -> ref.toStoringDataSerializable() }
        },
        (this as? Snapshot.Objective.Habit)?.previousSnapshotId,
        (this as? Snapshot.Objective.Habit)?.state?.intValue?.toString(),
        (this as? Snapshot.Objective.Habit)?.endCondition?.toStoringDataSerializable()?.stringify()
    )
