/*
 * Converts a task's storing data into a TaskOB ObjectBox entity. Labels, places and media are
 * flattened into ID strings, nested collections are stringified as JSON through their serializers,
 * and each timestamp is stored twice, with and without timezone. The store is used only to resolve
 * the entity's numeric ID, and the sync flag is passed through unchanged.
 */
package app.ixbetro.ixbetro.data.objectBox

import app.ixbetro.ixbetro.utils.toOBString

import data.storingEntity.TaskStoringData

import entity.support.finalizedAt
import entity.support.storingId
import entity.support.dateScheduler.getIntValue

import io.objectbox.BoxStore

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.BodyItemStoringDataSerializable
import serializable.CompletableItemSerializable
import serializable.ItemSerializable
import serializable.getIntValue
import serializable.toSerializable
import serializable.toStoringDataSerializable

import utils.OBUtils
import utils.getActivities
import utils.getAreas
import utils.getPeople
import utils.getProjects
import utils.getTags

/**
 * The first constructor argument is whatever boxStore.findLongId returns for this record.
 * needCheckSync is copied straight into the entity without being inspected.
 */
fun TaskStoringData.toTaskOB(boxStore: BoxStore, needCheckSync: Boolean): TaskOB {
    // The first seven arguments are positional, so their order must match TaskOB's parameters:
    // long ID, ID, then created and last-changed times, each as a with-timezone and no-timezone
    // millis pair, then the sync flag. Optional inputs such as swatches, timeOfDay, baseSession,
    // state, dueDate, type and goals reach the entity as null through safe calls. List inputs are
    // stringified even when empty. Goals are joined with "|", so a goal containing "|" cannot be
    // told apart from two goals.
    return TaskOB(
        boxStore.findLongId(this),
        id, metaData.dateCreated.withTzMillis, metaData.dateCreated.noTzMillis, metaData.dateLastChanged.withTzMillis, metaData.dateLastChanged.noTzMillis,needCheckSync,
        schema = metaData.schema,
        encryption = metaData.encryption,
        title = title,

        projectIds = labels.getProjects().toOBString(),
        activityIds = labels.getActivities().toOBString(),
        tagIds = labels.getTags().toOBString(),
        areaIds = labels.getAreas().toOBString(),
        peopleIds = labels.getPeople().toOBString(),
        placeIds = places.toOBString(),
        swatchString = swatches?.asString(),
        photoIds = OBUtils.photosFromMedias(topMedias),
        videoIds = OBUtils.videosFromMedias(topMedias),
        order = order,
        textNote = textNote,

        subTasksString = JSON.stringify(CompletableItemSerializable.serializer().forList, subTasks.map { it.toSerializable() }),
        timeOfDayString = timeOfDay?.toStoringDataSerializable(null)?.stringify(),
        startTimeOfDayInSecondsFromStartDay = timeOfDay?.from?.getTimeSpanFromDayStart()?.millisecondsLong,
        isDone = isDone,

        infoMediasString = JSON.stringify(ItemSerializable.serializer().forList, infoMedias.map { it.toSerializable() }),
        schedulerString = scheduler,
        reflectionString = BodyItemStoringDataSerializable.serializer().forList.stringify(reflection.map { it.toStoringDataSerializable(null) }),
        expectedSessionString = baseSession?.toSerializable()?.stringify(),
        expectedSessionStoringId = baseSession?.storingId,
        status = state?.toSerializable()?.stringify(),
        doneOrFailAt = state?.getIntValue(),
        completedAtTimestamp = state?.finalizedAt?.noTzMillis,
        
        dueDate = dueDate?.noTzMillis,
        type = type?.getIntValue(),
        commentTopMediasString = JSON.stringify(ItemSerializable.serializer().forList, commentTopMedias.map { it.toSerializable() }),
        comment = notes,


        draftSessionsString = draftSessions,
        goalsString = goals?.joinElements("|"),

        kpiData = kpiInfos
    )
}
