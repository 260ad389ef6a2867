package data.firebaseEntity

import data.storingEntity.SnapshotStoringData
import entity.EntityStoringData
import entity.Snapshot
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable

/**
 * Builds the SnapshotFB record. The suppression covers the repeated cast of this to
 * EntityStoringData<Snapshot>. Because of type erasure, only EntityStoringData itself is checked
 * at runtime, so a wrong type argument does not fail at the cast. Title always goes through
 * EntityMapper.encryptIfNeeded. Every other text field is passed through it only when non-null,
 * and a null stays null. Fields such as representativeMedias, range, viewSettings, viewConfig,
 * habit and the counts are passed without encryptIfNeeded. goalState, previousGoalState, taskStage
 * and snapshotRange use toSerializable with no encryptor. Dates are written both as withTzMillis
 * and as noTzMillis, and isFinalized is stored under the name finalized. A new text field needs
 * its own encryptIfNeeded call here to be handled like the others.
 */
@Suppress("UNCHECKED_CAST")
fun SnapshotStoringData.toSnapshotFB(encryptor: Encryptor) = SnapshotFB(
        id = id,
        dateCreated = metaData.dateCreated.withTzMillis,
        dateCreatedLong = metaData.dateCreated.noTzMillis,
        dateLastChanged = metaData.dateLastChanged.withTzMillis,
        dateLastChangedLong = metaData.dateLastChanged.noTzMillis,
        encryption = metaData.encryption,
        schema = metaData.schema,
        title = EntityMapper.encryptIfNeeded(title, this as EntityStoringData<Snapshot>, encryptor),
        type = type,
        parent = parent,
        goalState = goalState?.toSerializable(),
        previousGoalState = previousGoalState?.toSerializable(),
        primaryKPIs = primaryKPIs?.let { EntityMapper.encryptIfNeeded(it, this as EntityStoringData<Snapshot>, encryptor) },
        otherKPIs = otherKPIs?.let { EntityMapper.encryptIfNeeded(it, this as EntityStoringData<Snapshot>, encryptor) },
        kpis = kpis?.let { EntityMapper.encryptIfNeeded(it, this as EntityStoringData<Snapshot>, encryptor) },
        comment = comment?.let { EntityMapper.encryptIfNeeded(it, this as EntityStoringData<Snapshot>, encryptor) },
        representativeMedias = representativeMedias,
        projects = projects?.let { EntityMapper.encryptIfNeeded(it, this as EntityStoringData<Snapshot>, encryptor) },
        activities = activities?.let { EntityMapper.encryptIfNeeded(it, this as EntityStoringData<Snapshot>, encryptor) },
        tasks = tasks?.let { EntityMapper.encryptIfNeeded(it, this as EntityStoringData<Snapshot>, encryptor) },
        goals = goals?.let { EntityMapper.encryptIfNeeded(it, this as EntityStoringData<Snapshot>, encryptor) },
        blocks = blocks?.let { EntityMapper.encryptIfNeeded(it, this as EntityStoringData<Snapshot>, encryptor) },
        themes = themes?.let { EntityMapper.encryptIfNeeded(it, this as EntityStoringData<Snapshot>, encryptor) },
        content =  content?.let { EntityMapper.encryptIfNeeded(it, this as EntityStoringData<Snapshot>, encryptor) },
        range = range,
        mediaCount = mediaCount,
        entryCount = entryCount,
        notes = notes?.let { EntityMapper.encryptIfNeeded(it, this as EntityStoringData<Snapshot>, encryptor) },
        calendarSessions = calendarSessions?.let { EntityMapper.encryptIfNeeded(it, this as EntityStoringData<Snapshot>, encryptor) },
        taskStage = taskStage?.toSerializable(),
        finalized = isFinalized,
        snapshotRange = snapshotRange?.toSerializable(),
        onDueNoteItems = onDueNoteItems?.let { EntityMapper.encryptIfNeeded(it, this as EntityStoringData<Snapshot>, encryptor) },
        finishedNoteItems = finishedNoteItems?.let { EntityMapper.encryptIfNeeded(it, this as EntityStoringData<Snapshot>, encryptor) },
        withCheckboxes = withCheckboxes,
        nodes = nodes?.let { EntityMapper.encryptIfNeeded(it, this as EntityStoringData<Snapshot>, encryptor) },
        viewSettings = viewSettings,
        completion = completion,
        subtasks = subtasks?.let { EntityMapper.encryptIfNeeded(it, this as EntityStoringData<Snapshot>, encryptor) },
        span = span,
        whiteboardElements = whiteboardElements?.let { EntityMapper.encryptIfNeeded(it, this as EntityStoringData<Snapshot>, encryptor) },
        viewConfig = viewConfig,
        habit = habit,
        previousSnapshotId = previousSnapshotId,
        habitRecords = habitRecords?.let { EntityMapper.encryptIfNeeded(it, this as EntityStoringData<Snapshot>, encryptor) },
        dayGoalsHistory = dayGoalsHistory?.let { EntityMapper.encryptIfNeeded(it, this as EntityStoringData<Snapshot>, encryptor) },
        linkedCollectionItemsCompleted = linkedCollectionItemsCompleted?.let { EntityMapper.encryptIfNeeded(it, this as EntityStoringData<Snapshot>, encryptor) },
        habitState = habitState,
        recordsTruncated = recordsTruncated,
        streakAtSnapshot = streakAtSnapshot,
        completionsCount = completionsCount,
        endConditionJson = endConditionJson
)
