package data.firebaseEntity

import data.storingEntity.TodoStoringData
import data.storingEntity.dateEnd
import data.storingEntity.dateStart

import entity.support.TodoSchedule
import entity.support.TodoType

import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import utils.*
import common.currentTime
import entity.EntityFB
import entity.OrganizableFB
import entity.Organizer
import entity.Todo
import entity.metaData
import entity.support.Item
import entity.support.TodoReminder
import entity.support.TodoRepeatInterval
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import org.welvitra.diary.appcore.entity.support.TodoIntervalType
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import org.welvitra.diary.core.data.firstKeyOrNull
import org.welvitra.diary.core.data.toItems
import org.welvitra.diary.core.data.toKeys
import org.welvitra.diary.core.extensionFunction.dateStringFormatISO
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.splitToMutableElements
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz
import org.welvitra.diary.core.extensionFunction.toDateTimeDateWithTz
import support.LocalTime

fun TodoStoringData.toTodoFB(encryptor: Encryptor): TodoFB = TodoFB(
    id = id,
    dateCreated = metaData.dateCreated.withTzMillis,
    dateCreatedNoTz = metaData.dateCreated.noTzMillis,
    dateLastChanged = metaData.dateLastChanged.withTzMillis,
    dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
    encryption = metaData.encryption,
    schema = metaData.schema,
    title = EntityMapper.encryptIfNeeded(title, this, encryptor),
    progresses = labels.projects.toFBMap(),
    activities = labels.activities.toFBMap(),
    tags = labels.labels.toFBMap(),
    categories = labels.areas.toFBMap(),
    people = labels.people.toFBMap(),
    otherOrganizers = labels.otherOrganizers.toFBMapFromItems(),
    places = places.toFBMap(),
    photos = medias.filterOfModelToFBMap(JIFileModel).takeIf { it.isNotEmpty() },
    videos = medias.filterOfModelToFBMap(VideoModel).takeIf { it.isNotEmpty() },
    visibility = visibility.intValue,
    isEnd = isEnd,
    templates = template.toFBMap(),
    noteItems = noteItem.toFBMap(),
    notes = note.toFBMap(),
    sectionType = todoSectionType.intValue,
    type = when (schedule) {
        is TodoSchedule.OneTime -> TodoType.OneTime.intValue
        is TodoSchedule.Repeatable -> TodoType.Repeatable.intValue
    },
    dateStarted = dateStart.withTzMillis,
    dateStartedNoTz = dateStart.noTzMillis,
    dateEnded = dateEnd?.withTzMillis,
    dateEndedNoTz = dateEnd?.noTzMillis,
    timeOfDayFrom = timeOfDayFrom?.asString(),
    timeOfDayTo = timeOfDayTo?.asString(),
    dateEndedChar = dateEnd?.stringISO,
    dateStartedChar = dateStart.stringISO,
    lastCycleOrdinal = (schedule as? TodoSchedule.Repeatable)?.lastCycleOrdinal,
    repeatIntervalType = (schedule as? TodoSchedule.Repeatable)?.repeatInterval?.typeIntValue,
    repeatIntervalLength = (schedule as? TodoSchedule.Repeatable)?.repeatInterval?.length,
    sectionIntervalType = schedule.sectionInterval.intervalType.intValue,
    sectionIntervalLength = schedule.sectionInterval.length,
    textNote = textNote,
    todoReminders = todoReminders.map { it.asString() }.joinElements("/**/")
)

/**
 * Missing fields decode to these defaults. dateStarted and dateStartedChar each read currentTime()
 * separately, so the two can differ slightly.
 */
@Serializable
data class TodoFB(
        override val id: String = "empty",
        override val dateCreated: Long = 0L,
        override val dateCreatedNoTz: Long? = null,
        override val dateLastChanged: Long = 0L,
        override val dateLastChangedNoTz: Long? = null,
        override val encryption: Boolean = false,
        override val schema: Int = 0,

        // for encrypt
        override val title: String = "",
        override val progresses: Map<String, Boolean>? = null,
        override val activities: Map<String, Boolean>? = null,

        override val tags: Map<String, Boolean>? = null,
        override val categories: Map<String, Boolean>? = null,
        override val people: Map<String, Boolean>? = null,
        override val otherOrganizers: Map<String, Boolean>? = null,
        override val places: Map<String, Boolean>? = null,

        val photos: Map<String, Boolean>? = null,
        val videos: Map<String, Boolean>? = null,

        val visibility: Int = Visibility.defaultValue().intValue,
        val isEnd: Boolean = false,

        val templates: Map<String, Boolean>? = null,
        val noteItems: Map<String, Boolean>? = null,
        val notes: Map<String, Boolean>? = null,

        // todo
        val sectionType: Int = 1,
        val type: Int = TodoType.OneTime.intValue,
        val dateStarted: Long = currentTime(),
        val dateStartedNoTz: Long? = null,
        val dateStartedChar: String = currentTime().dateStringFormatISO(),
        val dateEnded: Long? = null,
        val dateEndedNoTz: Long? = null,
        val dateEndedChar: String? = null,
        val lastCycleOrdinal: Int? = null,
        val sectionIntervalType: Int = TodoIntervalType.NoSpecify.intValue,
        val sectionIntervalLength: Int = 1,
        val repeatIntervalType: Int? = null,
        val repeatIntervalLength: Int? = null,
        val reminderTime: String? = null,
        val timeOfDayFrom: String? = null,
        val timeOfDayTo: String? = null,
        val textNote: String? = null,
        val todoReminders: String? = null // entries separated by "/**/"
) : EntityFB<Todo>, OrganizableFB<Todo> {
    @Transient
    override val modelType = "todos"
    @get:JvmName("labelsValue")
    val labels: List<Item<Organizer>>
        get() = getLabels()

    // Absent maps are treated as empty. Photos come before videos in the media list.
    override fun toStoringData(decryptor: Decryptor): TodoStoringData {
        return TodoStoringData(
                id,
                metaData,
                FirebaseHelper.decryptIfNeeded(title, this, decryptor),
                labels,
                places.toKeys(),
                (photos ?: mapOf()).toItems(JIFileModel) + (videos ?: mapOf()).toItems(VideoModel),
                Visibility.fromIntValueOrDefault(visibility),
                isEnd,
                templates?.firstKeyOrNull(),
                noteItems?.firstKeyOrNull(),
                (notes ?: mapOf()).firstKeyOrNull(),
                TodoSectionType.fromIntValue(sectionType),
                run {
                    val todoType = TodoType.fromIntValue(type)
                    // The NoTz start wins when present, otherwise the timezone-aware dateStarted
                    // is used, which is always set.
                    val start = dateStartedNoTz?.toDateTimeDateNoTz() ?: dateStarted.toDateTimeDateWithTz()
                    val end = dateEndedNoTz?.toDateTimeDateNoTz() ?: dateEnded?.toDateTimeDateWithTz()?.takeUnless { it.isSuperBigValue }
                    val sectionInterval = TodoSectionInterval(TodoIntervalType.fromInt(sectionIntervalType), sectionIntervalLength)
                    val repeatInterval:TodoRepeatInterval? = if (this.type != TodoType.Repeatable.intValue) null else {
                        // Once repeatIntervalType is set, repeatIntervalLength must be set too, or
                        // the `!!` throws and the whole conversion fails.
                        repeatIntervalType?.let { TodoRepeatInterval.fromInt(it, repeatIntervalLength!!) }
                    }
                    TodoSchedule.parse(todoType, start, end, sectionInterval, repeatInterval, lastCycleOrdinal)
                },
                timeOfDayFrom?.let { LocalTime.parse(it) } ?: reminderTime?.let { LocalTime.parse(it) },
                timeOfDayTo?.let { LocalTime.parse(it) },
                textNote,
                (todoReminders ?: "").splitToMutableElements("/**/")
                        .map { TodoReminder.parse(it) }
                        .toMutableList().apply {
                            // A reminderTime value adds an OnTime reminder after the parsed ones.
                            // The same value also stands in for timeOfDayFrom when that is absent.
                            if (reminderTime != null) add(TodoReminder.OnTime)
                        }
        )
    }

    // With no Json given, JSON_NO_EXPLICIT_NULL is used.
    override fun stringify(json: Json?): String =
            (json ?: JSON_NO_EXPLICIT_NULL).stringify(serializer(), this)

}
