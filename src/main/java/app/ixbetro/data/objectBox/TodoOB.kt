package app.ixbetro.data.objectBox

import common.currentTime

import data.storingEntity.TodoStoringData

import entity.EntityOB
import entity.getMetaData
import entity.OrganizableOB
import entity.Todo
import entity.support.TodoReminder
import entity.support.TodoSchedule
import entity.support.TodoType

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Unique

import org.welvitra.diary.appcore.entity.support.TodoIntervalType
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.dateStringFormatISO
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

import support.LocalTime

import utils.OBUtils
import app.ixbetro.utils.toOBString
import data.storingEntity.dateEnd
import data.storingEntity.dateStart
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import utils.getActivities
import utils.getAreas
import utils.getLabels
import utils.getPeople
import utils.getProjects

@Entity
data class TodoOB(
        @Id override var longId: Long = 0,
        @Unique override val id: String = "empty",

        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
        override val needCheckSync: Boolean = true,

        override val schema_: Int? = 0,

        override val encryption: Boolean = false,

        override val containers: String = "",

        @Index override val title: String = "",

        override val progresses: String? = null,

        override val activities: String? = null,

        override val tags: String? = null,

        override val categories: String? = null,

        override val people: String? = null,

        override val otherOrganizers: String? = null,

        override val places: String? = null,

        val photos: String? = null,
        val videos: String? = null,
        val visibility: Int = Visibility.defaultValue().intValue,
        @Index val isEnd: Boolean = false,

        val templates: String? = null,

        val noteItems: String? = null,
        val notes: String? = "",

        val sectionType: Int = 1,

        val type: Int = TodoType.OneTime.intValue,

        val dateStarted: Long = currentTime(),
        val dateStartedNoTz: Long? = null,
        val dateStartedChar: String = currentTime().dateStringFormatISO(),

        val dateEnded: Long = DateTimeDate.infinite().withTzMillis,
        val dateEndedNoTz: Long? = null,
        val dateEndedChar: String? = null,

        val lastCycleOrdinal: Int? = null,
        val sectionIntervalType: Int = TodoIntervalType.NoSpecify.intValue,
        val sectionIntervalLength: Int = 1,
        val repeatIntervalType :Int = -1,
        val repeatIntervalLength: Int = 1,

        val timeOfDayFrom: String? = null,
        val timeOfDayTo: String? = null,

        val textNote: String? = null,
        val todoReminders: String? = null

): EntityOB<Todo>, OrganizableOB<Todo> {
    // Rebuilds the domain storing data from the columns. getLabels() gathers the label columns,
    // places are split back into ids, and photos and videos are merged into one media list.
    override fun toStoringData(): TodoStoringData {
        // When a no-time-zone date column is null, its value is recomputed from the with-time-zone
        // millis, so rows built from the constructor defaults still yield a schedule.
        // lastCycleOrdinal is passed on as lastSectionDateCycleStartOrdinal. Null time-of-day
        // columns stay null instead of being parsed.
        return TodoStoringData(
                id = id,
                metaData = getMetaData(),
                title = title,
                labels = getLabels(),
                places = OBUtils.idsFromString(places),
                medias = OBUtils.mediasFromPhotosAndVideos(photos, videos),
                visibility = Visibility.fromIntValueOrDefault(visibility),
                isEnd = isEnd,
                template = templates.singleItemFromOB(),
                noteItem = noteItems.singleItemFromOB(),
                note = notes.singleItemFromOB(),
                todoSectionType = TodoSectionType.fromIntValue(sectionType),
                schedule = TodoSchedule.parsePrimitive(
                        todoType = type,
                        dateStartedNoTz = dateStartedNoTz ?: dateStarted.toNoTzMillis(),
                        dateEndedNoTz = dateEndedNoTz ?: dateEnded.toNoTzMillis(),
                        sectionIntervalType = sectionIntervalType,
                        sectionIntervalLength = sectionIntervalLength,
                        repeatIntervalType = repeatIntervalType,
                        repeatIntervalLength = repeatIntervalLength,
                        lastSectionDateCycleStartOrdinal = lastCycleOrdinal
                ),
                timeOfDayFrom = timeOfDayFrom?.let { LocalTime.parse(it) },
                timeOfDayTo = timeOfDayTo?.let {LocalTime.parse(it)},
                textNote = textNote,
                todoReminders = TodoReminder.parsePrimitiveToList(todoReminders)
        )
    }
}

/**
 * Maps the storing data to its ObjectBox entity, splitting labels by kind into separate columns
 * and storing each date both with and without time zone millis. needCheckSync is copied as given.
 */
fun TodoStoringData.toTodoOB(boxStore: BoxStore, needCheckSync: Boolean): TodoOB {
    return TodoOB(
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
        visibility = visibility.intValue,
        isEnd = isEnd,
        templates = template,
        noteItems = noteItem,
        notes = note,
        sectionType = todoSectionType.intValue,
        type = schedule.getTodoType().intValue,
        dateStarted = dateStart.withTzMillis,
        dateStartedNoTz = dateStart.noTzMillis,
        dateStartedChar = dateStart.stringISO,
        dateEnded = (dateEnd ?: DateTimeDate.infinite()).withTzMillis,
        dateEndedNoTz = (dateEnd ?: DateTimeDate.infinite()).noTzMillis,
        dateEndedChar = dateEnd?.stringISO ?: DateTimeDate.infinite().stringISO,
        lastCycleOrdinal = (schedule as? TodoSchedule.Repeatable)?.lastCycleOrdinal,
        sectionIntervalType = schedule.sectionInterval.intervalType.intValue,
        sectionIntervalLength = schedule.sectionInterval.length,
        repeatIntervalType = (schedule as? TodoSchedule.Repeatable)?.repeatInterval?.typeIntValue ?: -1,
        repeatIntervalLength = (schedule as? TodoSchedule.Repeatable)?.repeatInterval?.length ?: 1,
        timeOfDayFrom = timeOfDayFrom?.asString(),
        timeOfDayTo = timeOfDayTo?.asString(),
        textNote = textNote,
        todoReminders = todoReminders.map { it.asString() }.joinElements("/**/"),
    )
}
