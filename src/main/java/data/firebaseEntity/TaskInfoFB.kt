/*
 * Maps the older task-info entity between TaskInfoStoringData and the Firebase record TaskInfoFB,
 * following the same pattern as the other records: write with an Encryptor, read with a Decryptor.
 * toTaskInfoFB flattens labels, places and media into maps and wraps nested values in serializable
 * types, and toStoringData unwraps them again. Unlike most fields, state, baseInstanceStart,
 * instanceSpan and swatch have no default, so deserializing a record that lacks any of them fails
 * instead of falling back.
 */
package data.firebaseEntity

import data.storingEntity.TaskInfoStoringData

import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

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
import entity.TaskInfo
import entity.OrganizableFB
import org.welvitra.diary.core.data.toKeys
import org.welvitra.diary.core.data.toItems
import serializable.LegacyTaskStateSerializable
import serializable.DateTimeDateSerializable
import serializable.TaskInstanceSpanSerializable
import serializable.OldRepeatSerializable
import serializable.CompletableItemInfoSerializable
import serializable.TimeOfDayStoringDataSerializable
import serializable.TaskReminderSerializable
import serializable.ColorSerializable
import org.welvitra.diary.appcore.entity.support.toSwatch

/**
 * Arguments bind by position to TaskInfoFB's constructor, so their order must match it, and
 * projects, labels and areas are written into progresses, tags and categories. Only title and
 * textNote go through EntityMapper.encryptIfNeeded. timeOfDay gets the encryptor only when
 * metaData.encryption is true, while subTasks and reminderTimes are converted without any
 * encryptor. Only the swatch's color is written, and medias is split into photo and video maps
 * that become null when empty.
 */
fun TaskInfoStoringData.toTaskInfoFB(encryptor: Encryptor): TaskInfoFB =
        TaskInfoFB(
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
                medias.filterOfModelToFBMap(JIFileModel).ifEmpty { null },
                medias.filterOfModelToFBMap(VideoModel).ifEmpty { null },
                state.toSerializable(),
                textNote?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
                baseInstanceStart.toSerializable(),
                instanceSpan.toSerializable(),
                repeat?.toSerializable(),
                instanceSpan_intValue,
                subTasks.map { it.toSerializable() },
                timeOfDay?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
                reminderTimes.map { it.toSerializable() },
                swatch.color.toSerializable()
        )

/**
 * Firebase form of a task info (older generation), the fields toTaskInfoFB writes in its order.
 */
@Serializable
data class TaskInfoFB(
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
        val photos: Map<String, Boolean?>? = null,
        val videos: Map<String, Boolean?>? = null,
        val state: LegacyTaskStateSerializable,
        val textNote: String? = null,
        val baseInstanceStart: DateTimeDateSerializable,
        val instanceSpan: TaskInstanceSpanSerializable,
        val repeat: OldRepeatSerializable? = null,
        val instanceSpan_intValue: Int? = null,
        val subTasks: List<CompletableItemInfoSerializable> = emptyList(),
        val timeOfDay: TimeOfDayStoringDataSerializable? = null,
        val reminderTimes: List<TaskReminderSerializable> = emptyList(),
        val swatch: ColorSerializable
) : EntityFB<TaskInfo>, OrganizableFB<TaskInfo> {
    // @Transient keeps the constant tag "taskInfos" out of the serialized record, both on write
    // and on read.
    @Transient
    override val modelType: String = "taskInfos"

    // Rebuilds the storing form by name. Photo items come before video items in the rebuilt medias
    // list, and the swatch is recreated from the stored color through toColor and toSwatch. Only
    // title, textNote and timeOfDay pass through decryption, matching what the writer encrypts.
    override fun toStoringData(decryptor: Decryptor): TaskInfoStoringData = TaskInfoStoringData(
            id = id,
            metaData = getMetaData(),
            title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
            labels = getLabels(),
            places = places.toKeys(),
            medias = (photos ?: emptyMap()).toItems(JIFileModel) + (videos ?: emptyMap()).toItems(VideoModel),
            state = state.toLegacyTaskState(),
            textNote = FirebaseHelper.decryptIfNeededOrNull(textNote, this, decryptor),
            baseInstanceStart = baseInstanceStart.toDateTimeDate(),
            instanceSpan = instanceSpan.toTaskInstanceSpan(),
            repeat = repeat?.toOldRepeat(),
            instanceSpan_intValue = instanceSpan_intValue,
            subTasks = subTasks.map { it.toCompletableItemInfo() },
            timeOfDay = timeOfDay?.toTimeOfDay(if (encryption) decryptor else null),
            reminderTimes = reminderTimes.map { it.toTaskReminder() },
            swatch = swatch.toColor().toSwatch()
    )

    // As in the other records, a null json falls back to JSON_NO_EXPLICIT_NULL before the
    // generated serializer writes this record.
    override fun stringify(json: Json?): String = stringify(json ?: JSON_NO_EXPLICIT_NULL, serializer(), this)
}
