/*
 * Converts a task between its in-app storing form, TaskStoringData, and TaskFB, the flat
 * serializable record kept in Firebase. toTaskFB builds the record on write and takes an Encryptor
 * for the text fields. TaskFB.toStoringData reverses it on read with a Decryptor, so each field
 * added in one direction needs its counterpart in the other. stringify renders the record as JSON
 * through the class's generated serializer. Labels, places and media travel as string-keyed maps
 * of nullable booleans, nested values as serializable wrapper types, and goals as one string
 * joined with "|".
 */
package data.firebaseEntity

import data.storingEntity.TaskStoringData

import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.toCompletableItemStoringDataSerializableList
import serializable.toSerializable
import serializable.toStoringDataSerializable

import utils.activities
import utils.areas
import utils.filterOfModelToFBMap
import utils.labels
import utils.otherOrganizers
import utils.people
import utils.projects
import utils.toFBMap
import utils.toFBMapFromItems
import entity.EntityFB
import entity.getMetaData
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import entity.Task
import entity.OrganizableFB
import org.welvitra.diary.core.data.toKeys
import org.welvitra.diary.core.data.toItems
import org.welvitra.diary.appcore.entity.support.Swatch
import serializable.CompletableItemStoringDataSerializable
import serializable.TimeOfDayStoringDataSerializable
import serializable.ItemSerializable
import serializable.BodyItemStoringDataSerializable
import serializable.ScheduledItemIdentifierSerializable
import serializable.TaskStageSerializable
import serializable.DateTimeDateSerializable
import serializable.toCompletableItemStoringDataList
import org.welvitra.diary.core.extensionFunction.splitToElements

/**
 * Fills TaskFB by position, so the argument order must match the constructor's parameter order
 * exactly, and inserting a field shifts every later value. The positions also rename fields:
 * projects land in progresses, labels in tags and areas in categories. topMedias is split by model
 * into photos (JIFileModel) and videos (VideoModel), and an empty map becomes null, so a task
 * without photos stores null rather than an empty map. Text fields go through
 * EntityMapper.encryptIfNeeded with this entity. Nested serializers get the encryptor only when
 * metaData.encryption is true, otherwise null. Null optionals stay null because each is behind a
 * safe call.
 */
fun TaskStoringData.toTaskFB(encryptor: Encryptor): TaskFB =
        TaskFB(
                id,
                metaData.dateCreated.withTzMillis,
                metaData.dateCreated.noTzMillis,
                metaData.dateLastChanged.withTzMillis,
                metaData.dateLastChanged.noTzMillis,
                metaData.encryption,
                metaData.schema,
                EntityMapper.encryptIfNeeded(title, this, encryptor),
                labels.projects.toFBMap(),
                labels.activities.toFBMap(),
                labels.labels.toFBMap(),
                labels.areas.toFBMap(),
                labels.people.toFBMap(),
                labels.otherOrganizers.toFBMapFromItems(),
                places.toFBMap(),
                swatches?.asString(),
                topMedias.filterOfModelToFBMap(JIFileModel).ifEmpty { null },
                topMedias.filterOfModelToFBMap(VideoModel).ifEmpty { null },
                order,
                textNote?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
                subTasks?.toCompletableItemStoringDataSerializableList(this@toTaskFB, encryptor),
                timeOfDay?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
                isDone,
                infoMedias?.map { it.toSerializable() },
                scheduler,
                reflection.map { it.toStoringDataSerializable(if (metaData.encryption) encryptor else null) },
                baseSession?.toSerializable(),
                state?.toSerializable(),
                dueDate?.toSerializable(),
                type,
                commentTopMedias?.map { it.toSerializable() },
                notes?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
                draftSessions?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
                goals?.joinElements("|"),
                kpiInfos?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
                attachments?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
                commentAttachments?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
                autoAddExclusions,
                viewConfigs,
                repeat,
                schedulingSpan
        )

/**
 * Firebase form of a task, the fields toTaskFB writes in its order; every field has a default, so a record lacking a key still
 * deserializes. The reader decrypts what the writer encrypted.
 */
@Serializable
data class TaskFB(
        override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = null,
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = null,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        override val progresses: Map<String, Boolean?>? = null,
        override val activities: Map<String, Boolean?>? = null,
        override val tags: Map<String, Boolean?>? = null,
        override val categories: Map<String, Boolean?>? = null,
        override val people: Map<String, Boolean?>? = null,
        override val otherOrganizers: Map<String, Boolean?>? = null,
        override val places: Map<String, Boolean?>? = null,
        val swatches: String? = null,
        val photos: Map<String, Boolean?>? = null,
        val videos: Map<String, Boolean?>? = null,
        val order: Double = 0.0,
        val textNote: String? = null,
        val subTasks: List<CompletableItemStoringDataSerializable>? = null,
        val timeOfDay: TimeOfDayStoringDataSerializable? = null,
        val isDone: Boolean = false,
        val infoMedias: List<ItemSerializable>? = null,
        val scheduler: String? = null,
        val reflection: List<BodyItemStoringDataSerializable> = emptyList(),
        val baseSession: ScheduledItemIdentifierSerializable? = null,
        val state: TaskStageSerializable? = null,
        val dueDate: DateTimeDateSerializable? = null,
        val type: Int? = null,
        val commentTopMedias: List<ItemSerializable>? = null,
        val notes: String? = null,
        val draftSessions: String? = null,
        val goals: String? = null,
        val kpiInfos: String? = null,
        val attachments: String? = null,
        val commentAttachments: String? = null,
        val autoAddExclusions: String? = null,
        val viewConfigs: String? = null,
        val repeat: String? = null,
        val schedulingSpan: String? = null
) : EntityFB<Task>, OrganizableFB<Task> {
    // Because of @Transient, kotlinx.serialization neither writes nor reads this tag, and every
    // instance takes the constant "tasks" from its initializer, which the annotation requires.
    @Transient
    override val modelType: String = "tasks"

    // Reverses toTaskFB field by field with named arguments. Title and the optional text fields go
    // through FirebaseHelper's decrypt calls with this record, the OrNull variant taking the
    // nullable ones, and nested values get the decryptor only when encryption is set. photos and
    // videos default to empty maps when absent and are concatenated, so the rebuilt topMedias
    // lists every JIFileModel item before every VideoModel item, whatever their order was before
    // writing. goals is split on the same "|" used on write, and swatches is parsed back with
    // Swatch.parse.
    override fun toStoringData(decryptor: Decryptor): TaskStoringData = TaskStoringData(
            id = id,
            metaData = getMetaData(),
            title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
            labels = getLabels(),
            places = places.toKeys(),
            swatches = swatches?.let { Swatch.parse(it) },
            topMedias = (photos ?: emptyMap()).toItems(JIFileModel) + (videos ?: emptyMap()).toItems(VideoModel),
            order = order,
            textNote = FirebaseHelper.decryptIfNeededOrNull(textNote, this, decryptor),
            subTasks = subTasks?.toCompletableItemStoringDataList(this, decryptor),
            timeOfDay = timeOfDay?.toTimeOfDay(if (encryption) decryptor else null),
            isDone = isDone,
            infoMedias = infoMedias?.map { it.toItem() },
            scheduler = scheduler,
            reflection = reflection.map { it.toBodyItem(if (encryption) decryptor else null) },
            baseSession = baseSession?.toScheduledItemIdentifier(),
            state = state?.toTaskStage(),
            dueDate = dueDate?.toDateTimeDate(),
            type = type,
            commentTopMedias = commentTopMedias?.map { it.toItem() },
            notes = FirebaseHelper.decryptIfNeededOrNull(notes, this, decryptor),
            draftSessions = FirebaseHelper.decryptIfNeededOrNull(draftSessions, this, decryptor),
            goals = goals?.splitToElements("|"),
            kpiInfos = FirebaseHelper.decryptIfNeededOrNull(kpiInfos, this, decryptor),
            attachments = FirebaseHelper.decryptIfNeededOrNull(attachments, this, decryptor),
            commentAttachments = FirebaseHelper.decryptIfNeededOrNull(commentAttachments, this, decryptor),
            autoAddExclusions = autoAddExclusions,
            viewConfigs = viewConfigs,
            repeat = repeat,
            schedulingSpan = schedulingSpan
    )

    // Serializes this record with its generated serializer. A null json argument falls back to the
    // shared JSON_NO_EXPLICIT_NULL configuration, so callers pass a Json only when they need
    // different settings.
    override fun stringify(json: Json?): String = stringify(json ?: JSON_NO_EXPLICIT_NULL, serializer(), this)
}
