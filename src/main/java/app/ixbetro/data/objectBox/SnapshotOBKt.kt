/*
 * Converts a snapshot's storing data into its ObjectBox entity, SnapshotOB. Each metadata date is
 * written twice, once through withTzMillis and once through noTzMillis. Nested values such as goal
 * states, task stage and snapshot range become strings through toSerializable and stringify, while
 * the remaining fields are copied across as they are.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.SnapshotStoringData
import entity.support.from
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable

/**
 * The long id comes from boxStore.findLongId for this data, and needCheckSync is taken from the
 * caller rather than the metadata, so the same data can be written with the flag set or cleared.
 */
fun SnapshotStoringData.toSnapshotOB(boxStore: BoxStore, needCheckSync: Boolean): SnapshotOB {
    // Each nested value goes through a safe-call chain, so a null goalState, previousGoalState,
    // taskStage or snapshotRange is stored as null instead of a string. snapshotRange_from keeps
    // the range start as a number, via noTzMillis, beside the stringified range, and it is null
    // whenever the range is null.
    return SnapshotOB(
        longId = boxStore.findLongId(this),
        id = id,
        dateCreated = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChanged = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        needCheckSync = needCheckSync,
        schema_ = metaData.schema,
        encryption = metaData.encryption,
        title = title,
        type = type,
        parent = parent,
        goalState = goalState?.toSerializable()?.stringify(),
        previousGoalState = previousGoalState?.toSerializable()?.stringify(),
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
        taskStage = taskStage?.toSerializable()?.stringify(),
        isFinalized = isFinalized,
        snapshotRange = snapshotRange?.toSerializable()?.stringify(),
        snapshotRange_from = snapshotRange?.from?.noTzMillis,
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
        endConditionJson = endConditionJson
    )
}
