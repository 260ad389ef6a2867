/*
 * Holds one snapshot record as flat fields, mostly plain strings and nullable values, and turns it
 * into SnapshotStoringData through toStoringData. That conversion copies nearly every field across
 * unchanged. It decodes four string fields, goalState, previousGoalState, taskStage and
 * snapshotRange, from serialized text into typed values by parsing each with its serializer and
 * then converting it. A null string in any of those four skips parsing and yields null. A non-null
 * one must parse and convert to a non-null value.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.SnapshotStoringData

import entity.EntityOB
import entity.getMetaData
import entity.Snapshot

import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

import serializable.GoalStateSerializable
import serializable.SnapshotRangeSerializable
import serializable.TaskStageSerializable

/**
 * Every constructor parameter has a default, so the class can be built with no arguments. The two
 * NoTz fields default to toNoTzMillis applied to the matching millis value, and that default is
 * computed at construction only when the caller omits them. For example, building with dateCreated
 * alone fills dateCreatedNoTz from it, while an explicit null for dateCreatedNoTz stays null.
 * longId is the only var, so it is the one field that can be reassigned after construction.
 */
data class SnapshotOB(
    override var longId: Long = 0,
    override val id: String = "empty",
    override val dateCreated: Long = 0,
    override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
    override val dateLastChanged: Long = 0,
    override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
    override val needCheckSync: Boolean = true,
    override val schema_: Int? = 0,
    override val encryption: Boolean = false,
    override val containers: String = "",
    override val title: String = "",
    val type: Int? = null,
    val parent: String? = null,
    val goalState: String? = null,
    val previousGoalState: String? = null,
    val primaryKPIs: String? = null,
    val otherKPIs: String? = null,
    val kpis: String? = null,
    val comment: String? = null,
    val representativeMedias: String? = null,
    val projects: String? = null,
    val activities: String? = null,
    val tasks: String? = null,
    val goals: String? = null,
    val blocks: String? = null,
    val themes: String? = null,
    val content: String? = null,
    val range: String? = null,
    val mediaCount: Int? = null,
    val entryCount: Int? = null,
    val notes: String? = null,
    val calendarSessions: String? = null,
    val taskStage: String? = null,
    val isFinalized: Boolean? = false,
    val snapshotRange: String? = null,
    val snapshotRange_from: Long? = null,
    val onDueNoteItems: String? = null,
    val finishedNoteItems: String? = null,
    val withCheckboxes: Boolean? = false,
    val nodes: String? = null,
    val viewSettings: String? = null,
    val completion: String? = null,
    val subtasks: String? = null,
    val span: String? = null,
    val whiteboardElements: String? = null,
    val viewConfig: String? = null,
    val habit: String? = null,
    val previousSnapshotId: String? = null,
    val habitRecords: String? = null,
    val dayGoalsHistory: String? = null,
    val linkedCollectionItemsCompleted: String? = null,
    val habitState: String? = null,
    val recordsTruncated: Boolean? = false,
    val streakAtSnapshot: Int? = null,
    val completionsCount: Double? = null,
    val endConditionJson: String? = null,
) : EntityOB<Snapshot> {
    // metaData comes from the getMetaData extension called on this entity, and the remaining
    // values are named arguments matched field for field onto the storing type.
    override fun toStoringData(): SnapshotStoringData {
        // Each ?.let chain runs parse on the stored text with the given serializer and then the
        // matching to… conversion. The !! makes a null conversion result throw
        // NullPointerException at this point instead of storing null, so one present but
        // unconvertible value stops the whole conversion. Numeric and flag fields such as
        // mediaCount, isFinalized, streakAtSnapshot and completionsCount pass through as they are,
        // including null.
        return SnapshotStoringData(
            id = id,
            metaData = getMetaData(),
            title = title,
            type = type,
            parent = parent,
            goalState = goalState?.let { parse(GoalStateSerializable.serializer(), it).toGoalState()!! },
            previousGoalState = previousGoalState?.let { parse(GoalStateSerializable.serializer(), it).toGoalState()!! },
            primaryKPIs = primaryKPIs,
            otherKPIs = otherKPIs,
            kpis = kpis,
            comment = comment,
            representativeMedias = representativeMedias,
            projects = projects,
            activities = activities,
            tasks = tasks,
            goals = goals,
            blocks = blocks,
            themes = themes,
            content = content,
            range = range,
            mediaCount = mediaCount,
            entryCount = entryCount,
            notes = notes,
            calendarSessions = calendarSessions,
            taskStage = taskStage?.let { parse(TaskStageSerializable.serializer(), it).toTaskStage()!! },
            isFinalized = isFinalized,
            snapshotRange = snapshotRange?.let { parse(SnapshotRangeSerializable.serializer(), it).toSnapshotRange()!! },
            onDueNoteItems = onDueNoteItems,
            finishedNoteItems = finishedNoteItems,
            withCheckboxes = withCheckboxes,
            nodes = nodes,
            viewSettings = viewSettings,
            completion = completion,
            subtasks = subtasks,
            span = span,
            whiteboardElements = whiteboardElements,
            viewConfig = viewConfig,
            habit = habit,
            previousSnapshotId = previousSnapshotId,
            habitRecords = habitRecords,
            dayGoalsHistory = dayGoalsHistory,
            linkedCollectionItemsCompleted = linkedCollectionItemsCompleted,
            habitState = habitState,
            recordsTruncated = recordsTruncated,
            streakAtSnapshot = streakAtSnapshot,
            completionsCount = completionsCount,
            endConditionJson = endConditionJson,
        )
    }
}
