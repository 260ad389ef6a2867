package org.welvitra.diary.appcore.data.objectBox

import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.support.TodoIntervalType
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.appcore.entity.todo.TodoReminder
import org.welvitra.diary.appcore.entity.todo.TodoSchedule
import org.welvitra.diary.appcore.entity.todo.TodoType
import org.welvitra.diary.core.currentTime
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.LocalTime
import org.welvitra.diary.core.entity.HasPhotosOB
import org.welvitra.diary.core.entity.HasSingleNote
import org.welvitra.diary.core.entity.HasSingleNoteItemOB
import org.welvitra.diary.core.entity.HasSingleTemplateOB
import org.welvitra.diary.core.entity.OrganizableOB
import org.welvitra.diary.core.entity.getMetaData
import org.welvitra.diary.core.extensionFunction.dateStringFormatISO
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

import utils.OBUtils
import app.ixbetro.ixbetro.data.objectBox.findLongId
import app.ixbetro.ixbetro.utils.toOBString
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import utils.getActivities
import utils.getCategories
import utils.getPeople
import utils.getProgresses
import utils.getTags

/**
 * Every parameter has a default, so a no-argument constructor exists. dateCreatedNoTz and
 * dateLastChangedNoTz default to conversions of whatever dateCreated and dateLastChanged were
 * passed, not of zero. dateStarted and dateStartedChar each call currentTime() separately.
 * dateStartedNoTz and dateEndedNoTz default to null, which toEntity handles by converting the
 * zoned values instead.
 */
data class TodoOB(
    override var longId: Long = 0,

    override var id: String = "empty",
    override var dateCreated: Long = 0,
    override var dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
    override var dateLastChanged: Long = 0,
    override var dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
    override var needCheckSync: Boolean = true,
    override var schema_: Int?= 0,

    override var title: String = "",
    override var encryption: Boolean = false,
    override var containers: String = "",

    var type: Int = TodoType.OneTime.intValue,
    var isEnd: Boolean = false,
    var dateStarted: Long = currentTime(),
    var dateStartedNoTz: Long? = null,
    var dateStartedChar: String = currentTime().dateStringFormatISO(),
    var dateEnded: Long = DateTimeDate.infinite().withTzMillis,
    var dateEndedNoTz: Long? = null,
    var dateEndedChar: String? = null,
    var sectionType: Int = 1,
    var lastCycleOrdinal: Int? = null,
    var sectionIntervalType: Int = TodoIntervalType.NoSpecify.intValue,
    var sectionIntervalLength: Int = 1,
    var repeatIntervalType: Int = -1,
    var repeatIntervalLength: Int = 1,
    var visibility: Int = 0,
    var timeOfDayFrom: String? = null,
    var timeOfDayTo: String? = null,
    var textNote: String? = null,
    var todoReminders: String? = null,
    override var places: String? = null,
    override var progresses: String? = null,
    override var activities: String? = null,
    override var tags: String? = null,
    override var categories: String? = null,
    override var people: String? = null,
    override var templates: String? = null,
    override var noteItems: String? = null,
    override var notes: String? = "",
    override var photos: String? = null

): OrganizableOB<Todo>, HasSingleTemplateOB<Todo>, HasSingleNoteItemOB<Todo>, HasSingleNote<Todo>, HasPhotosOB<Todo> {

    // Builds the entity from the stored primitives. dateStartedChar and dateEndedChar are not read
    // here.
    override fun toEntity(): Todo {
        return Todo(
            id = id,
            metaData = this.getMetaData(),
            title = title,
            labels = labels,
            place = places.singleItemFromOB(),
            photoLinks = OBUtils.mediasFromPhotosAndVideos(photos, null),
            visibility = Visibility.fromIntValue(visibility),
            isEnd = isEnd,
            template = templates.singleItemFromOB(),
            noteItem = noteItems.singleItemFromOB(),
            note = notes.singleItemFromOB(),
            type = TodoSectionType.fromIntValue(sectionType),
            todoSchedule = TodoSchedule.parsePrimitive(
                type = type,
                dateStarted = dateStartedNoTz ?: dateStarted.toNoTzMillis(),
                dateEnded = dateEndedNoTz ?: dateEnded.toNoTzMillis(),
                sectionIntervalType = sectionIntervalType,
                sectionIntervalLength = sectionIntervalLength,
                repeatIntervalType = repeatIntervalType,
                repeatIntervalLength = repeatIntervalLength,
                lastCycleOrdinal = lastCycleOrdinal
            ),
            timeOfDayFrom = timeOfDayFrom?.let { LocalTime.parse(it) },
            timeOfDayTo = timeOfDayTo?.let { LocalTime.parse(it) },
            textNote = textNote,
            todoReminders = TodoReminder.parsePrimitiveToList(todoReminders)
        )
    }
}

fun Todo.toOB(boxStore: BoxStore, needCheckSync: Boolean): TodoOB = TodoOB(
    boxStore.findLongId(this),
    id,
    metaData.dateCreated.withTzMillis,
    metaData.dateCreated.noTzMillis,
    metaData.dateLastChanged.withTzMillis,
    metaData.dateLastChanged.noTzMillis,
    needCheckSync,
    metaData.schema,
    title,
    metaData.encryption,
    progresses = labels.getProgresses().toOBString(),
    tags = labels.getTags().toOBString(),
    people = labels.getPeople().toOBString(),
    categories = labels.getCategories().toOBString(),
    activities = labels.getActivities().toOBString(),
    places = place,
    photos = OBUtils.photosFromMedias(medias),
    templates = template,
    notes = note,
    type = schedule.todoType.intValue,
    isEnd = this.isEnd,
    dateStarted = dateStart.withTzMillis,
    dateStartedNoTz = dateStart.noTzMillis,
    dateStartedChar = dateStart.stringISO,
    // A missing end date is stored as the infinite date
    dateEnded = dateEnd?.withTzMillis ?: DateTimeDate.infinite().withTzMillis,
    dateEndedNoTz = dateEnd?.noTzMillis ?: DateTimeDate.infinite().noTzMillis,
    dateEndedChar = dateEnd?.stringISO ?: DateTimeDate.infinite().stringISO,
    sectionType = todoSectionType.intValue,
    sectionIntervalType = schedule.sectionInterval.intervalType.intValue,
    sectionIntervalLength = schedule.sectionInterval.length,
    lastCycleOrdinal = (schedule as? TodoSchedule.Repeatable)?.lastCycleOrdinal,
    repeatIntervalType = (schedule as? TodoSchedule.Repeatable)?.repeatInterval?.typeIntValue ?: -1,
    repeatIntervalLength = (schedule as? TodoSchedule.Repeatable)?.repeatInterval?.length ?: 1,
    visibility = visibility.intValue,
    timeOfDayFrom = timeOfDayFrom?.asString(),
    timeOfDayTo = timeOfDayTo?.asString(),
    textNote = textNote,
    todoReminders = todoReminders.map { it.asString() }.joinElements("/**/"),
    noteItems = noteItem
)
