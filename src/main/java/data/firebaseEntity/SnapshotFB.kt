/*
 * Converts snapshot records between SnapshotStoringData and a flat record that
 * kotlinx.serialization can read and write, in both directions. Going out, toSnapshotFB splits
 * each metadata date into two millisecond values from withTzMillis and noTzMillis, runs the title
 * and most free-text fields through EntityMapper.encryptIfNeeded, turns nested state objects into
 * their serializable forms, and copies counts, flags and the remaining strings unchanged. Coming
 * back, toStoringData rebuilds the metadata with getMetaData, runs the same set of fields through
 * FirebaseHelper's decrypt helpers, and turns the serializable state back into domain objects.
 * stringify renders a finished record as JSON.
 */
package data.firebaseEntity

import data.storingEntity.SnapshotStoringData
import entity.EntityStoringData
import entity.Snapshot
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable
import entity.EntityFB
import entity.getMetaData
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import serializable.GoalStateSerializable
import serializable.SnapshotRangeSerializable
import serializable.TaskStageSerializable

/**
 * Each encryptIfNeeded call casts the receiver to EntityStoringData<Snapshot>, and the annotation
 * covers the unchecked-cast diagnostic for all of those casts. Nullable fields go through ?.let,
 * so a null value stays null and is never passed to the encryptor, while the non-null title is
 * always passed. Whether a value is actually encrypted is decided inside encryptIfNeeded, which
 * receives the whole record, not here. Fields that are copied unchanged, such as
 * representativeMedias, range, span or habitState, reach the result exactly as stored.
 */
@Suppress("UNCHECKED_CAST")
fun SnapshotStoringData.toSnapshotFB(encryptor: Encryptor) = SnapshotFB(
        id = id,
        dateCreated = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChanged = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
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
        isFinalized = isFinalized,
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

/**
 * Every property has a default, so decoding succeeds even when a stored document lacks keys: id
 * falls back to "empty", the dates to 0, encryption to false and title to "", while every optional
 * field stays null. The String fields that the two mappers route through encrypt and decrypt
 * helpers may hold either plain or encrypted text, so they cannot be read directly without
 * toStoringData. dateCreatedNoTz and dateLastChangedNoTz are nullable, unlike their counterparts,
 * so records decoded without those keys still load.
 */
@Serializable
data class SnapshotFB(
        override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = null,
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = null,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        val type: Int? = null,
        val parent: String? = null,
        val goalState: GoalStateSerializable? = null,
        val previousGoalState: GoalStateSerializable? = null,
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
        val taskStage: TaskStageSerializable? = null,
        val isFinalized: Boolean? = null,
        val snapshotRange: SnapshotRangeSerializable? = null,
        val onDueNoteItems: String? = null,
        val finishedNoteItems: String? = null,
        val withCheckboxes: Boolean? = null,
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
        val recordsTruncated: Boolean? = null,
        val streakAtSnapshot: Int? = null,
        val completionsCount: Double? = null,
        val endConditionJson: String? = null
) : EntityFB<Snapshot> {
    // Being @Transient, modelType is never written to or read from JSON, so it is "snapshots" on
    // every instance, including ones built by decoding.
    @Transient
    override val modelType: String = "snapshots"

    // Nullable encrypted fields use decryptIfNeededOrNull, which takes a nullable value, while the
    // non-null title uses decryptIfNeeded; each call receives the record itself alongside the
    // value. Nested states are mapped back with toGoalState, toTaskStage and toSnapshotRange only
    // when present, so null stays null.
    override fun toStoringData(decryptor: Decryptor): SnapshotStoringData {
        // Apart from id, metaData and title, the arguments are positional and must follow the
        // order of SnapshotStoringData's constructor. Many neighbours are String?, so inserting,
        // removing or swapping a field here would compile and silently store values in the wrong
        // properties; keep this list aligned with toSnapshotFB and the constructor whenever a
        // field is added.
        return SnapshotStoringData(
                id,
                metaData = getMetaData(),
                title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
                type,
                parent,
                goalState?.toGoalState(),
                previousGoalState?.toGoalState(),
                FirebaseHelper.decryptIfNeededOrNull(primaryKPIs, this, decryptor),
                FirebaseHelper.decryptIfNeededOrNull(otherKPIs, this, decryptor),
                FirebaseHelper.decryptIfNeededOrNull(kpis, this, decryptor),
                FirebaseHelper.decryptIfNeededOrNull(comment, this, decryptor),
                representativeMedias,
                FirebaseHelper.decryptIfNeededOrNull(projects, this, decryptor),
                FirebaseHelper.decryptIfNeededOrNull(activities, this, decryptor),
                FirebaseHelper.decryptIfNeededOrNull(tasks, this, decryptor),
                FirebaseHelper.decryptIfNeededOrNull(goals, this, decryptor),
                FirebaseHelper.decryptIfNeededOrNull(blocks, this, decryptor),
                FirebaseHelper.decryptIfNeededOrNull(themes, this, decryptor),
                FirebaseHelper.decryptIfNeededOrNull(content, this, decryptor),
                range,
                mediaCount,
                entryCount,
                FirebaseHelper.decryptIfNeededOrNull(notes, this, decryptor),
                FirebaseHelper.decryptIfNeededOrNull(calendarSessions, this, decryptor),
                taskStage?.toTaskStage(),
                isFinalized,
                snapshotRange?.toSnapshotRange(),
                FirebaseHelper.decryptIfNeededOrNull(onDueNoteItems, this, decryptor),
                FirebaseHelper.decryptIfNeededOrNull(finishedNoteItems, this, decryptor),
                withCheckboxes,
                FirebaseHelper.decryptIfNeededOrNull(nodes, this, decryptor),
                viewSettings,
                completion,
                FirebaseHelper.decryptIfNeededOrNull(subtasks, this, decryptor),
                span,
                FirebaseHelper.decryptIfNeededOrNull(whiteboardElements, this, decryptor),
                viewConfig,
                habit,
                previousSnapshotId,
                FirebaseHelper.decryptIfNeededOrNull(habitRecords, this, decryptor),
                FirebaseHelper.decryptIfNeededOrNull(dayGoalsHistory, this, decryptor),
                FirebaseHelper.decryptIfNeededOrNull(linkedCollectionItemsCompleted, this, decryptor),
                habitState,
                recordsTruncated,
                streakAtSnapshot,
                completionsCount,
                endConditionJson
        )
    }

    // With no Json passed, the call falls back to JSON_NO_EXPLICIT_NULL. The three-argument
    // stringify is the imported top-level function, not this one-argument member, and serializer()
    // is the generated serializer for SnapshotFB, so the transient modelType is left out of the
    // output.
    override fun stringify(json: Json?): String {
        return stringify(json ?: JSON_NO_EXPLICIT_NULL, serializer(), this)
    }

}
