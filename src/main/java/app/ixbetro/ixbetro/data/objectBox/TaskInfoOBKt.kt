/*
 * Builds a TaskInfoOB from TaskInfoStoringData, flattening labels, media, timing, subtasks,
 * reminders and color into constructor arguments, mostly strings or JSON.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.TaskInfoStoringData

import io.objectbox.BoxStore

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.CompletableItemInfoSerializable
import serializable.TaskReminderSerializable
import serializable.toSerializable
import serializable.toStoringDataSerializable

import app.ixbetro.ixbetro.utils.toOBString

import utils.OBUtils
import utils.getActivities
import utils.getAreas
import utils.getPeople
import utils.getProjects
import utils.getTags

/**
 * Arguments are positional, so their order must match the TaskInfoOB constructor. Each date is
 * passed twice, with and without time zone millis. instanceSpan is passed both as JSON and as its
 * int value.
 */
fun TaskInfoStoringData.toTaskInfoOB(boxStore: BoxStore, needCheckSync: Boolean) = TaskInfoOB(
        boxStore.findLongId(this), id, metaData.dateCreated.withTzMillis, metaData.dateCreated.noTzMillis, metaData.dateLastChanged.withTzMillis, metaData.dateLastChanged.noTzMillis, needCheckSync, metaData.schema, metaData.encryption, null,
        title, labels.getProjects().toOBString(), labels.getActivities().toOBString(), labels.getTags().toOBString(),
        labels.getAreas().toOBString(), labels.getPeople().toOBString(), places.toOBString(), OBUtils.photosFromMedias(medias), OBUtils.videosFromMedias(medias),
        state.intValue, textNote, baseInstanceStart.noTzMillis, instanceSpan.toSerializable().stringify(), instanceSpan.intValue, repeat?.toSerializable()?.stringify(), JSON.stringify(CompletableItemInfoSerializable.serializer().forList, subTasks.map {
    // Subtasks become one JSON list string. When timeOfDay is null, its JSON is null and its
    // offset from day start falls back to 0.
    it.toSerializable()
}), timeOfDay?.toStoringDataSerializable(null)?.stringify(), timeOfDay?.from?.getTimeSpanFromDayStart()?.millisecondsLong
        ?: 0, JSON.stringify(TaskReminderSerializable.serializer().forList, reminderTimes.map {
    // Reminder times likewise become a single JSON list string.
    it.toSerializable()
}), swatch.color.toSerializable().stringify()
)
