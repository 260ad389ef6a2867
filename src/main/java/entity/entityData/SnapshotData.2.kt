package entity.entityData

import data.stringifyList
import data.storingProperty.DayGoalSnapshotStoringDataSerializable
import data.storingProperty.HabitRecordSnapshotStoringDataSerializable
import data.storingProperty.HabitSnapshotCollectionItemRefStoringDataSerializable
import data.storingProperty.toStoringDataSerializable
import entity.Snapshot
import entity.getType
import entity.support.RichContent

/**
 * Flattens every Snapshot subtype into one positional SnapshotData, so the argument order must
 * match the constructor. A field a subtype lacks becomes null, or an empty list for list fields.
 * Statistics has no title and stores "". A Note.Collection's content is its topMedias wrapped in a
 * RichContent with the other two lists empty. Habit state is kept as its intValue in string form,
 * and endCondition as its serialized string.
 */
fun Snapshot.toData(): SnapshotData =
    SnapshotData(
        metaData.dateCreated,
        getType(),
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
            // Habit records are stored as one serialized string, each record converted to its
            // storing form first. Non-Habit snapshots store null here.
            stringifyList(HabitRecordSnapshotStoringDataSerializable.serializer(), it) { r -> r.toStoringDataSerializable() }
        },
        (this as? Snapshot.Objective.Habit)?.dayGoalsHistory?.let {
            // The day goal history uses the same string encoding.
            stringifyList(DayGoalSnapshotStoringDataSerializable.serializer(), it) { d -> d.toStoringDataSerializable() }
        },
        (this as? Snapshot.Objective.Habit)?.linkedCollectionItemsCompleted?.let {
            // Completed linked collection items use the same string encoding.
            stringifyList(HabitSnapshotCollectionItemRefStoringDataSerializable.serializer(), it) { ref -> ref.toStoringDataSerializable() }
        },
        (this as? Snapshot.Objective.Habit)?.previousSnapshotId,
        (this as? Snapshot.Objective.Habit)?.state?.intValue?.toString(),
        (this as? Snapshot.Objective.Habit)?.endCondition?.toStoringDataSerializable()?.stringify()
    )
