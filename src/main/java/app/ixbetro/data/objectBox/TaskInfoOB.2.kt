package app.ixbetro.data.objectBox

import app.ixbetro.utils.toOBString

import data.storingEntity.TaskInfoStoringData

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Unique

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.CompletableItemInfoSerializable
import serializable.TaskReminderSerializable
import serializable.toSerializable
import serializable.toStoringDataSerializable

import utils.OBUtils
import utils.getActivities
import utils.getAreas
import utils.getLabels
import utils.getPeople
import utils.getProjects

/**
 * ObjectBox entity for a task. id_ob is a var because ObjectBox writes the assigned row id back
 * into it on put; the string id must be unique across rows. Nested values are kept as JSON or OB
 * strings.
 */
@Entity
data class TaskInfoOB(
    @Id
    var id_ob: Long,
    @Unique
    val id: String,
    val dateCreated: Long,
    val dateCreatedNoTz: Long?,
    val dateLastChanged: Long,
    val dateLastChangedNoTz: Long?,
    val needCheckSync: Boolean,
    val schema: Int?,
    val encryption: Boolean,
    val encryptionKey: String? = null,
    val title: String,
    val projects: String,
    val activities: String,
    val labels: String,
    val areas: String,
    val people: String,
    val otherOrganizers: String,
    val places: String,
    val photos: String,
    val videos: String,
    val stateValue: Int,
    val textNote: String?,
    val baseInstanceStart: Long,
    val baseInstanceSpanString: String,
    val repeatString: String?,
    val instanceSpanIntValue: Int?,
    val subTasksString: String,
    val timeOfDayString: String?,
    val timeOfDay_from: Long,
    val reminderTimesString: String,
    val swatchString: String
) {
    // No-arg constructor for ObjectBox
    constructor() : this(0, "", 0, 0, 0, 0, true, 0, false, null, "", "", "", "", "", "", "", "", "", "", 0, null, 0, "", null, null, "{}", "{}", 0, "", "")
}

/**
 * The single labels list is split by type into separate columns. needCheckSync comes from the
 * caller, not from the stored data.
 */
fun TaskInfoStoringData.toTaskInfoOB(boxStore: BoxStore, needCheckSync: Boolean): TaskInfoOB {
    // Both dates are stored twice, once as timezone-aware millis and once as no-timezone millis,
    // but baseInstanceStart only as no-timezone millis. Without a time of day, timeOfDayString is
    // null and timeOfDay_from falls back to 0L, so that column never holds null. Empty subtask or
    // reminder lists still stringify as JSON lists.
    return TaskInfoOB(
        id_ob = boxStore.findLongId(this),
        id = id,
        dateCreated = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChanged = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        needCheckSync = needCheckSync,
        schema = metaData.schema,
        encryption = metaData.encryption,
        title = title,
        projects = labels.getProjects().toOBString(),
        activities = labels.getActivities().toOBString(),
        labels = labels.getLabels().toOBString(),
        areas = labels.getAreas().toOBString(),
        people = labels.getPeople().toOBString(),
        otherOrganizers = OBUtils.obOtherOrganizersFromLabels(labels),
        places = places.toOBString(),
        photos = OBUtils.photosFromMedias(medias),
        videos = OBUtils.videosFromMedias(medias),
        stateValue = state.intValue,
        textNote = textNote,
        baseInstanceStart = baseInstanceStart.noTzMillis,
        baseInstanceSpanString = instanceSpan.toSerializable().stringify(),
        repeatString = repeat?.toSerializable()?.stringify(),
        instanceSpanIntValue = instanceSpan_intValue,
        subTasksString = JSON.stringify(CompletableItemInfoSerializable.serializer().forList, subTasks.map { it.toSerializable() }),
        timeOfDayString = timeOfDay?.toStoringDataSerializable(null)?.stringify(),
        timeOfDay_from = timeOfDay?.from?.timeSpanFromDayStart?.millisecondsLong ?: 0L,
        reminderTimesString = JSON.stringify(TaskReminderSerializable.serializer().forList, reminderTimes.map { it.toSerializable() }),
        swatchString = swatch.color.toSerializable().stringify()
    )
}
