/*
 * Converts between the stored row form of a snapshot, SnapshotStoringData, and the Snapshot entity
 * hierarchy, in both directions. Reading goes through toEntity, which decodes the shared columns
 * once, then switches on the stored integer type and builds one Snapshot subtype, decoding the
 * JSON text columns that subtype needs. Writing goes through toStoringData, which flattens any
 * snapshot with toData and encodes each non-null field as a JSON string in the column toEntity
 * reads it from. Several entity fields live under other column names, such as plannerItems in
 * calendarSessions and isCompletable in withCheckboxes, so the two functions must change together.
 * The three private helpers decode the habit JSON columns.
 */
package data.storingEntity

import data.StoringDataUtils
import data.parseList
import data.stringifyList
import data.storingProperty.CollectionItemSnapshotStoringDataSerializable
import data.storingProperty.DayGoalSnapshotStoringDataSerializable
import data.storingProperty.HabitEndConditionStoringDataSerializable
import data.storingProperty.HabitRecordSnapshotStoringDataSerializable
import data.storingProperty.HabitSnapshotCollectionItemRefStoringDataSerializable
import data.storingProperty.NoteSnapshotStoringDataSerializable
import data.storingProperty.RichContentStoringDataSerializable
import data.storingProperty.toStoringDataSerializable

import entity.Entity
import entity.Snapshot
import entity.entityData.toData
import entity.support.RichContent
import entity.support.SnapshotRange
import entity.support.StatisticsRange
import entity.support.TaskStage
import entity.support.habit.HabitEndCondition
import entity.support.snapshot.DayGoalSnapshot
import entity.support.snapshot.HabitRecordSnapshot
import entity.support.snapshot.HabitSnapshotCollectionItemRef
import entity.support.snapshot.SnapshotType
import entity.support.whiteboard.WhiteboardBackground

import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.extensionFunction.logException

import serializable.CompletableItemKPISnapshotSerializable
import serializable.ItemSerializable
import serializable.NoteViewConfigStoringDataSerializable
import serializable.ObjectiveSnapshotSerializable
import serializable.OnTimelineMediaSnapshotSerializable
import serializable.OutlineNodeSnapshotSerializable
import serializable.OutlineViewSettingsSerializable
import serializable.PercentageSerializable
import serializable.PlannerItemSnapshotStoringDataSerializable
import serializable.StatisticsRangeSerializable
import serializable.StatisticsSnapshotItemSerializable
import serializable.SubtaskSnapshotSerializable
import serializable.WhiteboardElementSnapshotSerializable
import serializable.getIntValue
import serializable.intValue
import serializable.toSerializable
import serializable.toStoringDataSerializable

import value.NoteViewConfig

/**
 * Builds the Snapshot subtype named by the type column. Columns a subtype requires are read with
 * !!, so if such a column is null the call throws a NullPointerException instead of returning a
 * partial entity. Optional columns fall back to empty lists, empty rich content or fixed defaults.
 */
fun SnapshotStoringData.toEntity(
    localDatabase: LocalDatabase,
    encryptionShouldEncrypt: Boolean
): Snapshot {
    // The parent column holds a serialized item reference and is decoded for every type. Most
    // branches take its id with item!!, so those types need a non-null parent.
    val item = parent?.let { parse(ItemSerializable.serializer(), it).toItem<Entity>() }
    // The comment column is decoded once here under the name content, which is why branches that
    // also have a stored content column reach it through this.content.
    val content = comment?.let { parse(RichContentStoringDataSerializable.serializer(), it).toRichContent() } ?: RichContent.empty()
    // Subtasks are decoded before the switch for every type, even though only goal, task and habit
    // snapshots use them.
    val subtaskSnapshots = SubtaskSnapshotSerializable.serializer().parseList(subtasks) { it.toSubtaskSnapshot() }
    // The type column holds the integer that toStoringData writes through getIntValue. A null type
    // throws before any branch runs.
    return when (SnapshotType.fromIntValue(type!!)) {
        // The KPI flag is true only for rows whose metadata schema is 1, so a row with schema 2
        // has its KPIs parsed with false. goalState is required, while previousGoalState may stay
        // null.
        SnapshotType.Objective.Goal.Single -> Snapshot.Objective.Goal.Single(
            id = id,
            metaData = metaData.toEntityMetaData(),
            comment = content,
            plannerItems = calendarSessions?.let { parse(PlannerItemSnapshotStoringDataSerializable.serializer().forList, it) }?.map { it.toPlannerItemSnapshot() } ?: emptyList(),
            goal = item!!.id,
            title = title,
            state = goalState!!,
            previousState = previousGoalState,
            primaryKPIs = StoringDataUtils.parseNodeKPISnapshots(primaryKPIs, metaData.schema == 1),
            otherKPIs = StoringDataUtils.parseNodeKPISnapshots(otherKPIs, metaData.schema == 1),
            notes = notes?.let { parse(NoteSnapshotStoringDataSerializable.serializer().forList, it) }?.map { it.toNoteSnapshot() } ?: emptyList(),
            subtasks = subtaskSnapshots
        )
        // Unlike the single goal, the repeatable one has no state but needs both snapshotRange and
        // isFinalized, the column written from isFinalOfRange.
        SnapshotType.Objective.Goal.Repeatable -> Snapshot.Objective.Goal.Repeatable(
            id = id,
            metaData = metaData.toEntityMetaData(),
            comment = content,
            plannerItems = calendarSessions?.let { parse(PlannerItemSnapshotStoringDataSerializable.serializer().forList, it) }?.map { it.toPlannerItemSnapshot() } ?: emptyList(),
            goal = item!!.id,
            title = title,
            primaryKPIs = StoringDataUtils.parseNodeKPISnapshots(primaryKPIs, metaData.schema == 1),
            otherKPIs = StoringDataUtils.parseNodeKPISnapshots(otherKPIs, metaData.schema == 1),
            notes = notes?.let { parse(NoteSnapshotStoringDataSerializable.serializer().forList, it) }?.map { it.toNoteSnapshot() } ?: emptyList(),
            subtasks = subtaskSnapshots,
            range = snapshotRange!!,
            isFinalOfRange = isFinalized!!
        )
        // The stored task stage is cast to TaskStage.Single, so a single-task row that carries a
        // repeatable stage throws a ClassCastException.
        SnapshotType.Objective.Task.Single -> Snapshot.Objective.Task.Single(
            id = id,
            metaData = metaData.toEntityMetaData(),
            comment = content,
            kpis = StoringDataUtils.parseNodeKPISnapshots(kpis, metaData.schema == 1),
            plannerItems = calendarSessions?.let { parse(PlannerItemSnapshotStoringDataSerializable.serializer().forList, it) }?.map { it.toPlannerItemSnapshot() } ?: emptyList(),
            task = item!!.id,
            title = title,
            stage = taskStage!! as TaskStage.Single,
            notes = notes?.let { parse(NoteSnapshotStoringDataSerializable.serializer().forList, it) }?.map { it.toNoteSnapshot() } ?: emptyList(),
            subtasks = subtaskSnapshots
        )
        // Needs span, snapshotRange and isFinalized, and its stage must be a TaskStage.Repeatable
        // or the cast throws.
        SnapshotType.Objective.Task.Repeatable -> Snapshot.Objective.Task.Repeatable(
            id = id,
            metaData = metaData.toEntityMetaData(),
            comment = content,
            kpis = StoringDataUtils.parseNodeKPISnapshots(kpis, metaData.schema == 1),
            plannerItems = calendarSessions?.let { parse(PlannerItemSnapshotStoringDataSerializable.serializer().forList, it) }?.map { it.toPlannerItemSnapshot() } ?: emptyList(),
            task = item!!.id,
            title = title,
            notes = notes?.let { parse(NoteSnapshotStoringDataSerializable.serializer().forList, it) }?.map { it.toNoteSnapshot() } ?: emptyList(),
            subtasks = subtaskSnapshots,
            stage = taskStage!! as TaskStage.Repeatable,
            span = span!!,
            range = snapshotRange!!,
            isFinalOfRange = isFinalized!!
        )
        // Every statistics list column is required here. The decoded range must be a
        // StatisticsRange.Bounded, otherwise the cast throws.
        SnapshotType.Statistics -> Snapshot.Statistics(
            id = id,
            metaData = metaData.toEntityMetaData(),
            comment = content,
            range = parse(StatisticsRangeSerializable.serializer(), range!!).toStatisticsRange() as StatisticsRange.Bounded,
            representativeMedias = parse(OnTimelineMediaSnapshotSerializable.serializer().forList, representativeMedias!!).map { it.toOnTimelineMediaSnapshot() },
            mediaCount = mediaCount!!,
            entryCount = entryCount!!,
            blocks = parse(StatisticsSnapshotItemSerializable.serializer().forList, blocks!!).map { it.toStatisticsSnapshotItem() },
            projects = parse(StatisticsSnapshotItemSerializable.serializer().forList, projects!!).map { it.toStatisticsSnapshotItem() },
            activities = parse(StatisticsSnapshotItemSerializable.serializer().forList, activities!!).map { it.toStatisticsSnapshotItem() },
            themes = parse(StatisticsSnapshotItemSerializable.serializer().forList, themes!!).map { it.toStatisticsSnapshotItem() },
            tasks = parse(ObjectiveSnapshotSerializable.serializer().forList, tasks!!).map { it.toObjectiveSnapshot() },
            goals = parse(ObjectiveSnapshotSerializable.serializer().forList, goals!!).map { it.toObjectiveSnapshot() }
        )
        // Inside this function the local content holds the parsed comment column, so the stored
        // content column has to be read as this.content. Here it becomes content and the
        // comment becomes comment.
        SnapshotType.Note.Text -> Snapshot.Note.Text(
            id = id,
            metaData = metaData.toEntityMetaData(),
            comment = content,
            note = item!!.id,
            title = title,
            content = this.content?.let { parse(RichContentStoringDataSerializable.serializer(), it).toRichContent() } ?: RichContent.empty()
        )
        // The list type builds a Snapshot.Note.Collection. Only the top medias of the content
        // column are kept. onDueNoteItems becomes the active items and finishedNoteItems the
        // archived ones; these are the columns toStoringData fills from activeCollectionItems and
        // archivedCollectionItems.
        SnapshotType.Note.List -> Snapshot.Note.Collection(
            id = id,
            metaData = metaData.toEntityMetaData(),
            comment = content,
            note = item!!.id,
            title = title,
            topMedias = this.content?.let { parse(RichContentStoringDataSerializable.serializer(), it).toRichContent() }?.topMedias ?: emptyList(),
            withCheckboxes = withCheckboxes!!,
            active = parse(CollectionItemSnapshotStoringDataSerializable.serializer().forList, onDueNoteItems!!).map { it.toCollectionItemSnapshot() },
            archived = parse(CollectionItemSnapshotStoringDataSerializable.serializer().forList, finishedNoteItems!!).map { it.toCollectionItemSnapshot() }
        )
        // withCheckboxes is read back as isCompletable. viewSettings and completion stay null when
        // their columns are null.
        SnapshotType.Note.Outline -> Snapshot.Note.Outline(
            id = id,
            metaData = metaData.toEntityMetaData(),
            comment = content,
            note = item!!.id,
            title = title,
            isCompletable = withCheckboxes!!,
            nodes = OutlineNodeSnapshotSerializable.serializer().parseList(nodes) { it.toOutlineNodeSnapshot() },
            viewSettings = viewSettings?.let { parse(OutlineViewSettingsSerializable.serializer(), it).toOutlineViewSettings() },
            completion = completion?.let { parse(PercentageSerializable.serializer(), it).toPercentage() }
        )
        // When viewConfig is null, the board gets a 4000.0 by 4000.0 config with a plain
        // background, so a null column still yields a whiteboard config.
        SnapshotType.Note.Whiteboard -> Snapshot.Note.Whiteboard(
            id = id,
            metaData = metaData.toEntityMetaData(),
            comment = content,
            note = item!!.id,
            title = title,
            viewConfig = viewConfig?.let {
                // A stored config of another view kind is not replaced by the default. It raises
                // an IllegalStateException through error.
                parse(NoteViewConfigStoringDataSerializable.serializer(), it).toNoteViewConfig().let { config ->
                    config as? NoteViewConfig.Whiteboard ?: error("Expected Whiteboard viewConfig, got $config")
                }
            } ?: NoteViewConfig.Whiteboard(4000.0, 4000.0, WhiteboardBackground.Plain()),
            // Elements that fail to convert are logged and skipped
            elements = whiteboardElements?.let {
                // The outer catch covers a failure to decode the list as a whole: it logs and
                // yields an empty board. The inner catch drops just one element. So one bad
                // element keeps its neighbours, but list JSON that cannot be decoded loses all of
                // them.
                try {
                    parse(JSON, WhiteboardElementSnapshotSerializable.serializer().forList, it)
                        .mapNotNull { element -> try { element.toWhiteboardElementSnapshot() } catch (e: Throwable) { logException(e); null } }
                } catch (e: Throwable) { logException(e); emptyList() }
            } ?: emptyList()
        )
        // Habit KPIs are parsed with the flag fixed to false, whatever the schema. The habit
        // column takes priority over the parent id, and item!! is reached only when habit is null.
        // A missing or non-Custom range becomes a Custom range with both ends DateTimeDate(1, 1,
        // 2000). habitState is stored as text: "3" reaches fromIntValueOrDefault as 3, while "x"
        // or null reaches it as null. Missing counters default to false, 0 and 0.0, and a missing
        // end condition defaults to HabitEndCondition.Manual.
        SnapshotType.Objective.Habit -> Snapshot.Objective.Habit(
            id = id,
            metaData = metaData.toEntityMetaData(),
            comment = content,
            kpis = StoringDataUtils.parseNodeKPISnapshots(kpis, false),
            plannerItems = calendarSessions?.let { parse(PlannerItemSnapshotStoringDataSerializable.serializer().forList, it) }?.map { it.toPlannerItemSnapshot() } ?: emptyList(),
            notes = notes?.let { parse(NoteSnapshotStoringDataSerializable.serializer().forList, it) }?.map { it.toNoteSnapshot() } ?: emptyList(),
            title = title,
            subtasks = subtaskSnapshots,
            habit = habit ?: item!!.id,
            range = snapshotRange as? SnapshotRange.Custom ?: SnapshotRange.Custom(DateTimeDate(1, 1, 2000), DateTimeDate(1, 1, 2000)),
            previousSnapshotId = previousSnapshotId,
            state = HabitState.fromIntValueOrDefault(habitState?.toIntOrNull()),
            records = parseHabitRecordSnapshots(habitRecords),
            recordsTruncated = recordsTruncated ?: false,
            streakAtSnapshot = streakAtSnapshot ?: 0,
            completionsCount = completionsCount ?: 0.0,
            dayGoalsHistory = parseDayGoalSnapshots(dayGoalsHistory),
            linkedCollectionItemsCompleted = parseHabitSnapshotCollectionItemRefs(linkedCollectionItemsCompleted),
            endCondition = endConditionJson?.let { parse(HabitEndConditionStoringDataSerializable.serializer(), it).toHabitEndCondition() }
                ?: HabitEndCondition.Manual
        )
    }
}

/**
 * Fills every column in one call. Fields a subtype does not have come back from toData as null and
 * are stored as null, which is how the reading branches recognise an absent column. The comment
 * column is always written, although reading also accepts null there. Encoding mirrors decoding:
 * an outline whose isCompletable is true is written to withCheckboxes and read back into
 * isCompletable. The habit JSON fields are copied through as strings and decoded later by the
 * private helpers.
 */
fun Snapshot.toStoringData(): SnapshotStoringData {
    // toData gives one flat view of all subtypes, so the mapping below does not switch on type.
    // The exceptions are nodes and whiteboardElements, which are written only for outline and
    // whiteboard snapshots and then require their flat field to be non-null, and viewConfig, which
    // is written only for whiteboards.
    val data = toData()
    return SnapshotStoringData(
        id = this.id,
        metaData = this.metaData.toStoringEntityMetaData(SnapshotModel),
        title = data.title,
        goalState = data.goalState,
        primaryKPIs = data.primaryKPIs?.map { it.toSerializable() }?.let { stringify(CompletableItemKPISnapshotSerializable.serializer().forList, it) },
        otherKPIs = data.otherKPIs?.map { it.toSerializable() }?.let { stringify(CompletableItemKPISnapshotSerializable.serializer().forList, it) },
        comment = data.comment.toStoringDataSerializable().stringify(),
        representativeMedias = data.representativeMedias?.map { it.toSerializable() }?.let { stringify(OnTimelineMediaSnapshotSerializable.serializer().forList, it) },
        content = data.content?.toStoringDataSerializable()?.stringify(),
        range = data.range?.toSerializable()?.stringify(),
        mediaCount = data.mediaCount,
        entryCount = data.entryCount,
        projects = data.projects?.map { it.toSerializable() }?.let { stringify(StatisticsSnapshotItemSerializable.serializer().forList, it) },
        activities = data.activities?.map { it.toSerializable() }?.let { stringify(StatisticsSnapshotItemSerializable.serializer().forList, it) },
        tasks = data.tasks?.map { it.toSerializable() }?.let { stringify(ObjectiveSnapshotSerializable.serializer().forList, it) },
        goals = data.goals?.map { it.toSerializable() }?.let { stringify(ObjectiveSnapshotSerializable.serializer().forList, it) },
        themes = data.themes?.map { it.toSerializable() }?.let { stringify(StatisticsSnapshotItemSerializable.serializer().forList, it) },
        blocks = data.blocks?.map { it.toSerializable() }?.let { stringify(StatisticsSnapshotItemSerializable.serializer().forList, it) },
        type = data.type.getIntValue(),
        parent = data.parent?.toSerializable()?.stringify(),
        previousGoalState = data.previousGoalState,
        notes = data.notes?.map { it.toStoringDataSerializable() }?.let { stringify(NoteSnapshotStoringDataSerializable.serializer().forList, it) },
        calendarSessions = data.plannerItems?.map { it.toStoringDataSerializable() }?.let { stringify(PlannerItemSnapshotStoringDataSerializable.serializer().forList, it) },
        subtasks = data.subtasks?.map { it.toSerializable() }?.let { stringify(SubtaskSnapshotSerializable.serializer().forList, it) },
        kpis = data.kpis?.map { it.toSerializable() }?.let { stringify(CompletableItemKPISnapshotSerializable.serializer().forList, it) },
        taskStage = data.taskStage,
        snapshotRange = data.snapshotRange,
        isFinalized = data.isFinalOfRange,
        onDueNoteItems = data.activeCollectionItems?.map { it.toStoringDataSerializable() }?.let { stringify(CollectionItemSnapshotStoringDataSerializable.serializer().forList, it) },
        finishedNoteItems = data.archivedCollectionItems?.map { it.toStoringDataSerializable() }?.let { stringify(CollectionItemSnapshotStoringDataSerializable.serializer().forList, it) },
        withCheckboxes = data.isCompletable,
        nodes = if (this is Snapshot.Note.Outline) OutlineNodeSnapshotSerializable.serializer().stringifyList(data.nodes!!) { it.toSerializable() } else null,
        viewSettings = data.viewSettings?.toSerializable()?.stringify(),
        completion = data.completion?.toSerializable()?.stringify(),
        span = data.span,
        viewConfig = (this as? Snapshot.Note.Whiteboard)?.viewConfig?.toStoringDataSerializable()?.stringify(),
        whiteboardElements = if (this is Snapshot.Note.Whiteboard) WhiteboardElementSnapshotSerializable.serializer().stringifyList(data.whiteboardElements!!) { it.toSerializable() } else null,
        habit = data.habit,
        previousSnapshotId = data.previousSnapshotId,
        habitRecords = data.recordsJson,
        dayGoalsHistory = data.dayGoalsHistoryJson,
        linkedCollectionItemsCompleted = data.linkedCollectionItemsCompletedJson,
        habitState = data.habitState,
        recordsTruncated = data.recordsTruncated,
        streakAtSnapshot = data.streakAtSnapshot,
        completionsCount = data.completionsCount,
        endConditionJson = data.endConditionJson,
    )
}

/**
 * Decodes the habitRecords column, which toStoringData copies unchanged from recordsJson. How a
 * null column is treated is decided by parseList.
 */
private fun parseHabitRecordSnapshots(json: String?): List<HabitRecordSnapshot> =
    json.parseList(HabitRecordSnapshotStoringDataSerializable.serializer()) { it.toHabitRecordSnapshot() }

/**
 * Decodes the dayGoalsHistory column, written from dayGoalsHistoryJson, into day goal snapshots
 * for the habit branch.
 */
private fun parseDayGoalSnapshots(json: String?): List<DayGoalSnapshot> =
    json.parseList(DayGoalSnapshotStoringDataSerializable.serializer()) { it.toDayGoalSnapshot() }

/**
 * Decodes the linkedCollectionItemsCompleted column, written from
 * linkedCollectionItemsCompletedJson, into the references the habit snapshot keeps.
 */
private fun parseHabitSnapshotCollectionItemRefs(json: String?): List<HabitSnapshotCollectionItemRef> =
    json.parseList(HabitSnapshotCollectionItemRefStoringDataSerializable.serializer()) { it.toHabitSnapshotCollectionItemRef() }
