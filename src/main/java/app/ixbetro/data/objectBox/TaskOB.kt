/*
 * Converts a task in both directions between its domain form, TaskStoringData, and TaskOB, a flat
 * row of strings, numbers and flags for the ObjectBox store. toTaskOB flattens nested values into
 * JSON strings, '|'-joined text or millisecond timestamps, and toStoringData parses those same
 * strings back. Several values are written twice, once as JSON and once as a plain scalar column
 * such as state_intValue or timeOfDay_fromDayStart, and only the JSON copy is read back. A field
 * added to one direction has to be added to the other with the same serializer or separator, or it
 * is lost on reload.
 */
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
import entity.EntityOB
import entity.OrganizableOB
import entity.Task
import entity.getMetaData
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.splitToMutableElements
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import serializable.ScheduledItemIdentifierSerializable
import serializable.TaskStageSerializable
import serializable.TimeOfDayStoringDataSerializable

/**
 * Builds the row for one task, taking needCheckSync from the parameter rather than from the task
 * data. The numeric row key comes from boxStore.findLongId given this task. Label groups are
 * renamed on the way: projects go to progresses, labels to tags and areas to categories. The
 * remaining labels go through OBUtils.obOtherOrganizersFromLabels. Each date is stored both as a
 * timezone-carrying value and as a no-timezone millisecond value.
 */
fun TaskStoringData.toTaskOB(boxStore: BoxStore, needCheckSync: Boolean): TaskOB {
    // A nested value that is null stays null in the row, except reflection, which is always
    // stringified, so an empty list is written as an empty JSON array. subTasks, infoMedias and
    // commentTopMedias are written as JSON arrays through the forList serializer of their element
    // type. topMedias is split into the photos and videos columns. goals is joined with '|', so
    // goals a and b become the text a|b.
    return TaskOB(
        boxStore.findLongId(this),
        id = id,
        dateCreated = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChanged = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        needCheckSync = needCheckSync,
        schema_ = metaData.schema,
        encryption = metaData.encryption,
        title = title,
        progresses = labels.projects.toOBString(),
        activities = labels.activities.toOBString(),
        tags = labels.labels.toOBString(),
        categories = labels.areas.toOBString(),
        people = labels.people.toOBString(),
        otherOrganizers = OBUtils.obOtherOrganizersFromLabels(labels),
        places = places.toOBString(),
        swatches = swatches?.asString(),
        photos = OBUtils.photosFromMedias(topMedias),
        videos = OBUtils.videosFromMedias(topMedias),
        order = order,
        textNote = textNote,
        subTasks = subTasks?.let { items ->
            JSON.stringify(
                CompletableItemStoringDataSerializable.serializer().forList,
                items.map { it.toStoringDataSerializable(null) }
            )
        },
        timeOfDay = timeOfDay?.toStoringDataSerializable(null)?.stringify(),
        timeOfDay_fromDayStart = timeOfDay?.from?.getTimeSpanFromDayStart()?.millisecondsLong,
        isDone = isDone,
        infoMedias = infoMedias?.let { items ->
            JSON.stringify(ItemSerializable.serializer().forList, items.map { it.toSerializable() })
        },
        scheduler = scheduler,
        reflection = BodyItemStoringDataSerializable.serializer().forList
            .stringify(reflection.map { it.toStoringDataSerializable(null) }),
        baseSession = baseSession?.toSerializable()?.stringify(),
        baseSession_id = baseSession?.storingId,
        state = state?.toSerializable()?.stringify(),
        state_intValue = state?.intValue,
        state_finalizedAt = state?.finalizedAt?.noTzMillis,
        state_startingDate = state?.startingDate?.noTzMillis,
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

/**
 * Every field has a default, so a TaskOB can be built with no arguments; id then reads "empty",
 * needCheckSync is true and both dates are 0. When dateCreatedNoTz or dateLastChangedNoTz is not
 * passed, it is computed from its timezone-carrying counterpart. Most nested data sits in nullable
 * String columns that hold JSON or separated ids. swatches holds the text from Swatch.asString and
 * is read back with Swatch.parse. The override fields are the metadata and organizer columns that
 * EntityOB and OrganizableOB require.
 */
data class TaskOB(
        override var longId: Long = 0,

        override val id: String = "empty",

        override val dateCreated: Long = 0L,
        override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
        override val dateLastChanged: Long = 0L,
        override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
        override val needCheckSync: Boolean = true,
        override val schema_: Int? = 0,
        override val encryption: Boolean = false,
        override val containers: String = "",

        override val title: String = "",
        override val progresses: String? = null,
        override val activities: String? = null,
        override val tags: String? = null,
        override val categories: String? = null,
        override val people: String? = null,
        override val otherOrganizers: String? = null,
        override val places: String? = null,

        val swatches: String? = null, //-> Swatch
        val photos: String? = null,
        val videos: String? = null,
        val order: Double? = null,
        val textNote: String? = null,
        val subTasks: String? = null,
        val timeOfDay: String? = null,
        val timeOfDay_fromDayStart: Long? = null,
        val isDone: Boolean = false,
        val infoMedias: String? = null,
        val scheduler: String? = null,
        val reflection: String? = null,
        val baseSession: String? = null,
        val baseSession_id: String? = null,
        val state: String? = null,
        val state_intValue: Int? = null,
        val state_finalizedAt: Long? = null,
        val state_startingDate: Long? = null,
        val dueDate: Long? = null,
        val type: Int? = null,
        val commentTopMedias: String? = null,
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
) : EntityOB<Task>, OrganizableOB<Task> {

    // Rebuilds the domain task from the stored columns. The converters toCompletableItem,
    // toTimeOfDay, toScheduledItemIdentifier and toTaskStage are followed by !!, so a null result
    // throws a NullPointerException instead of leaving a gap. A missing infoMedias,
    // commentTopMedias or reflection comes back as an empty list, and a missing order comes back
    // as 0.0. A task saved with null in those fields therefore reloads with empty or zero values.
    override fun toStoringData(): TaskStoringData {
        // t is the receiver itself; every value below is read from this row.
        val t = this
        // The scalar copies baseSession_id, state_intValue, state_finalizedAt, state_startingDate
        // and timeOfDay_fromDayStart are not read here; baseSession, state and timeOfDay are
        // parsed from their JSON columns instead. dueDate goes from no-timezone millis back to a
        // date. goals is split on '|' into a mutable list, or stays null when the column is null.
        return TaskStoringData(
                id = t.id,
                metaData = t.getMetaData(),
                title = t.title,
                labels = t.getLabels(),
                places = OBUtils.idsFromString(t.places),
                swatches = t.swatches?.let { Swatch.parse(it) },
                topMedias = OBUtils.mediasFromPhotosAndVideos(t.photos, t.videos),
                order = t.order ?: 0.0,
                textNote = t.textNote,
                subTasks = t.subTasks?.let { JSON.parse(CompletableItemStoringDataSerializable.serializer().forList, it) }
                        ?.map { it.toCompletableItem(null)!! },
                timeOfDay = t.timeOfDay?.let { parse(TimeOfDayStoringDataSerializable.serializer(), it).toTimeOfDay(null)!! },
                isDone = t.isDone,
                infoMedias = t.infoMedias?.let { JSON.parse(ItemSerializable.serializer().forList, it) }
                        ?.map { it.toItem() } ?: emptyList(),
                scheduler = t.scheduler,
                reflection = t.reflection?.let { OBUtils.bodyItemsFromString(it) } ?: emptyList(),
                baseSession = t.baseSession?.let { parse(ScheduledItemIdentifierSerializable.serializer(), it).toScheduledItemIdentifier()!! },
                state = t.state?.let { parse(TaskStageSerializable.serializer(), it).toTaskStage()!! },
                dueDate = t.dueDate?.toDateTimeDateNoTz(),
                type = t.type,
                commentTopMedias = t.commentTopMedias?.let { JSON.parse(ItemSerializable.serializer().forList, it) }
                        ?.map { it.toItem() } ?: emptyList(),
                notes = t.notes,
                draftSessions = t.draftSessions,
                goals = t.goals?.splitToMutableElements("|"),
                kpiInfos = t.kpiInfos,
                attachments = t.attachments,
                commentAttachments = t.commentAttachments,
                autoAddExclusions = t.autoAddExclusions,
                viewConfigs = t.viewConfigs,
                repeat = t.repeat,
                schedulingSpan = t.schedulingSpan
        )
    }

}
