package app.ixbetro.data.objectBox

import app.ixbetro.utils.toOBString

import data.storingEntity.TaskStoringData

import entity.support.finalizedAt
import entity.support.startingDate
import entity.support.storingId

import io.objectbox.BoxStore

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.BodyItemStoringDataSerializable
import serializable.CompletableItemStoringDataSerializable
import serializable.ItemSerializable
import serializable.intValue
import serializable.toSerializable
import serializable.toStoringDataSerializable

import utils.OBUtils
import utils.activities
import utils.areas
import utils.labels
import utils.people
import utils.projects

/**
 * Maps the storing data to its ObjectBox row. Nullable lists such as subTasks, infoMedias and
 * commentTopMedias stay null rather than becoming an empty JSON array, while reflection is always
 * stringified. This keeps absent and empty apart only where the source type allows null. A null
 * state leaves all four state columns null.
 */
fun TaskStoringData.toTaskOB(boxStore: BoxStore, needCheckSync: Boolean): TaskOB {
    // Labels are split into one string per kind, and photos and videos are both drawn from
    // topMedias. timeOfDaySpan is the millisecond offset of the start time from day start, for
    // example 7200000 for a 02:00 start. Goals are joined with "|".
    return TaskOB(
        boxStore.findLongId(this),
        id = id,
        dateCreated = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChanged = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        needCheckSync = needCheckSync,
        schema = metaData.schema,
        encryption = metaData.encryption,
        title = title,
        projectsString = labels.projects.toOBString(),
        activitiesString = labels.activities.toOBString(),
        labelsString = labels.labels.toOBString(),
        areasString = labels.areas.toOBString(),
        peopleString = labels.people.toOBString(),
        otherOrganizersString = OBUtils.obOtherOrganizersFromLabels(labels),
        placesString = places.toOBString(),
        swatchesString = swatches?.asString(),
        photosString = OBUtils.photosFromMedias(topMedias),
        videosString = OBUtils.videosFromMedias(topMedias),
        order = order,
        textNote = textNote,
        subTasks = subTasks?.let { items ->
            JSON.stringify(
                CompletableItemStoringDataSerializable.serializer().forList,
                items.map { it.toStoringDataSerializable(null) }
            )
        },
        timeOfDayString = timeOfDay?.toStoringDataSerializable(null)?.stringify(),
        timeOfDaySpan = timeOfDay?.from?.timeSpanFromDayStart?.millisecondsLong,
        done = isDone,
        infoMedias = infoMedias?.let { items ->
            JSON.stringify(ItemSerializable.serializer().forList, items.map { it.toSerializable() })
        },
        scheduler = scheduler,
        reflections = BodyItemStoringDataSerializable.serializer().forList
            .stringify(reflection.map { it.toStoringDataSerializable(null) }),
        baseSessionString = baseSession?.toSerializable()?.stringify(),
        baseSessionStoringId = baseSession?.storingId,
        stateString = state?.toSerializable()?.stringify(),
        state_intValue = state?.intValue,
        state_finishedDate = state?.finalizedAt?.noTzMillis,
        startingDate = state?.startingDate?.noTzMillis,
        dueDate = dueDate?.noTzMillis,
        type = type,
        commentTopMedias = commentTopMedias?.let { items ->
            JSON.stringify(ItemSerializable.serializer().forList, items.map { it.toSerializable() })
        },
        notes = notes,
        draftSessions = draftSessions,
        goals = goals?.joinElements("|"),
        kpiInfos = kpiInfos,
        attachments = attachments,
        commentAttachments = commentAttachments,
        autoAddExclusions = autoAddExclusions,
        viewConfigs = viewConfigs,
        repeat = repeat,
        schedulingSpan = schedulingSpan
    )
}
