/*
 * Converts a task between the storage-level TaskInfoStoringData and the ObjectBox row TaskInfoOB,
 * in both directions. Reading goes through toStoringData, which parses the JSON columns back into
 * typed values and rebuilds labels from the organizer columns through getLabels. Writing goes
 * through toTaskInfoOB, which splits labels into project, activity, label, area, people and
 * other-organizer columns, and splits medias into photos and videos. A round trip keeps its values
 * only while both directions use the same serializer for each column.
 */
package app.ixbetro.data.objectBox

import app.ixbetro.utils.toOBString
import data.storingEntity.TaskInfoStoringData
import entity.EntityOB
import entity.OrganizableOB
import entity.TaskInfo
import entity.TaskInstanceSpan
import entity.getMetaData
import entity.support.LegacyTaskState
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.CompletableItemInfoSerializable
import serializable.OldRepeatSerializable
import serializable.TaskInstanceSpanSerializable
import serializable.TaskReminderSerializable
import serializable.TimeOfDayStoringDataSerializable
import serializable.toSerializable
import serializable.toStoringDataSerializable
import utils.OBUtils
import utils.getActivities
import utils.getAreas
import utils.getLabels
import utils.getPeople
import utils.getProjects

/**
 * ObjectBox entity for a task. All constructor parameters have defaults so ObjectBox gets a no-arg
 * constructor, and the NoTz fields default to values derived from their plain timestamps. Nested
 * values are kept as JSON or OB strings.
 */
@Entity
data class TaskInfoOB(
    @Id
    override var longId: Long = 0,
    override val id: String = "empty",
    override val dateCreated: Long = 0,
    override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
    override val dateLastChanged: Long = 0,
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
    val photos: String? = null,
    val videos: String? = null,
    val state: Int = LegacyTaskState.defaultValue().intValue,
    val textNote: String? = null,
    val baseInstanceStart: Long = DateTimeDate().noTzMillis,
    /**
     * json
     */
    val instanceSpan: String? = null,
    val repeat: String? = null,
    val instanceSpan_intValue: Int? = null,
    val subTasks: String? = null,
    val timeOfDay: String? = null,
    val timeOfDay_fromDayStart: Long = 0,
    val reminderTimes: String? = null,
    val color: String? = null
): EntityOB<TaskInfo>, OrganizableOB<TaskInfo> {
    /**
     * Builds the storing data column by column. Null columns get fallbacks: instanceSpan becomes
     * TaskInstanceSpan.defaultValue(), and subTasks and reminderTimes become empty lists, while
     * repeat and timeOfDay stay null. An unknown state int goes through fromIntValueOrDefault
     * instead of failing. baseInstanceStart falls back to a fresh DateTimeDate() when
     * toDateTimeDateNoTz returns null.
     */
    override fun toStoringData(): TaskInfoStoringData {
        return TaskInfoStoringData(
                id,
                getMetaData(),
                title,
                labels = (this as OrganizableOB<TaskInfo>).getLabels(),
                places = OBUtils.idsFromString(places),
                medias = OBUtils.mediasFromPhotosAndVideos(photos, videos),
                state = LegacyTaskState.fromIntValueOrDefault(state),
                textNote = textNote,
                baseInstanceStart = baseInstanceStart.toDateTimeDateNoTz() ?: DateTimeDate(),
                instanceSpan = instanceSpan?.let {
                    // A null column gives the default span through the outer fallback. A present
                    // string is parsed as TaskInstanceSpanSerializable and converted, and the !!
                    // throws if that conversion returns null.
                    parse(TaskInstanceSpanSerializable.serializer(), it).toTaskInstanceSpan()!!
                    ?: TaskInstanceSpan.defaultValue()
                } ?: TaskInstanceSpan.defaultValue(),
                repeat = repeat?.let {
                    // The repeat column stays null when it is absent. A present string is parsed
                    // as OldRepeatSerializable and converted, and the !! throws if that conversion
                    // returns null.
                    parse(OldRepeatSerializable.serializer(), it).toOldRepeat()!!
                 },
                instanceSpan_intValue = instanceSpan_intValue,
                subTasks = subTasks?.let { JSON.parse(CompletableItemInfoSerializable.serializer().forList, it) }
                    ?.map {
                        // Every parsed subtask must convert. A single null conversion throws for
                        // the whole task, so the result is either complete or an exception, never
                        // a shortened list.
                        it.toCompletableItemInfo()!!
                    }  ?: emptyList(),
                timeOfDay = timeOfDay?.let {
                    // toTimeOfDay receives null here, which matches the null that toTaskInfoOB
                    // passes to toStoringDataSerializable when it writes this column.
                    parse(TimeOfDayStoringDataSerializable.serializer(), it).toTimeOfDay(null)!!
                },
                reminderTimes = reminderTimes?.let { JSON.parse(TaskReminderSerializable.serializer().forList, it) }
                    ?.map{
                        // Reminders are parsed as a JSON list in the same way as subTasks. A null
                        // column yields emptyList, so the read side never hands out a null
                        // reminder list.
                        it.toTaskReminder()!!
                    } ?: emptyList(),
                swatch = OBUtils.toColor(color).toSwatch()
        )
    }
}

/**
 * longId comes from boxStore.findLongId(this), so this mapping needs the store and not just the
 * data. needCheckSync is supplied by the caller because the storing data does not carry it.
 * containers is not set and keeps its default. The colour is written as a stringified
 * swatch.color, and toStoringData reads it back through OBUtils.toColor and toSwatch.
 */
fun TaskInfoStoringData.toTaskInfoOB(boxStore: BoxStore, needCheckSync: Boolean): TaskInfoOB {
    // Both dates are stored twice, once as timezone-aware millis and once as no-timezone millis,
    // but baseInstanceStart only as no-timezone millis. Without a time of day, timeOfDay is null
    // and timeOfDay_fromDayStart falls back to 0L, so that column never holds null. Empty subtask
    // or reminder lists still stringify as JSON lists.
    return TaskInfoOB(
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
        progresses = labels.getProjects().toOBString(),
        activities = labels.getActivities().toOBString(),
        tags = labels.getLabels().toOBString(),
        categories = labels.getAreas().toOBString(),
        people = labels.getPeople().toOBString(),
        otherOrganizers = OBUtils.obOtherOrganizersFromLabels(labels),
        places = places.toOBString(),
        photos = OBUtils.photosFromMedias(medias),
        videos = OBUtils.videosFromMedias(medias),
        state = state.intValue,
        textNote = textNote,
        baseInstanceStart = baseInstanceStart.noTzMillis,
        instanceSpan = instanceSpan.toSerializable().stringify(),
        repeat = repeat?.toSerializable()?.stringify(),
        instanceSpan_intValue = instanceSpan_intValue,
        subTasks = JSON.stringify(CompletableItemInfoSerializable.serializer().forList, subTasks.map { it.toSerializable() }),
        timeOfDay = timeOfDay?.toStoringDataSerializable(null)?.stringify(),
        timeOfDay_fromDayStart = timeOfDay?.from?.getTimeSpanFromDayStart()?.millisecondsLong ?: 0L,
        reminderTimes = JSON.stringify(TaskReminderSerializable.serializer().forList, reminderTimes.map { it.toSerializable() }),
        color = swatch.color.toSerializable().stringify()
    )
}
