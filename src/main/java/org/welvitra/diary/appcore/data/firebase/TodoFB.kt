package org.welvitra.diary.appcore.data.firebase

import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.support.TodoIntervalType
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.appcore.entity.todo.TodoReminder
import org.welvitra.diary.appcore.entity.todo.TodoRepeatInterval
import org.welvitra.diary.appcore.entity.todo.TodoSchedule
import org.welvitra.diary.appcore.entity.todo.TodoType
import org.welvitra.diary.core.currentTime
import org.welvitra.diary.core.component.LocalTime
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseEntityHelper
import org.welvitra.diary.core.data.FirebaseMapperHelper
import org.welvitra.diary.core.entity.BaseModelFB
import org.welvitra.diary.core.entity.HasActivitiesFB
import org.welvitra.diary.core.entity.HasCategoriesFB
import org.welvitra.diary.core.entity.HasNoteItemsFB
import org.welvitra.diary.core.entity.HasNotesFB
import org.welvitra.diary.core.entity.HasPeopleFB
import org.welvitra.diary.core.entity.HasPhotosFB
import org.welvitra.diary.core.entity.HasPlacesFB
import org.welvitra.diary.core.entity.HasProgressesFB
import org.welvitra.diary.core.entity.HasTagsFB
import org.welvitra.diary.core.entity.HasTemplatesFB
import org.welvitra.diary.core.extensionFunction.dateStringFormatISO
import org.welvitra.diary.core.extensionFunction.splitToMutableElements
import org.welvitra.diary.core.extensionFunction.toDateTimeDateWithTz

/**
 * Every parameter has a default, so the serializer can build an instance from partial data.
 * `dateStarted`, `dateStartedChar` and `dateEnded` default to the current time when the object is
 * constructed, so `dateEnded` is not null by default.
 */
@Serializable
data class TodoFB(
        override val modelType: String = "todos",
        override var id: String = "empty",
        override var dateCreated: Long = 0,
        override var dateLastChanged: Long = 0,
        override var title: String = "",
        override var encryption: Boolean = false,
        var type: Int = TodoType.OneTime.intValue,
        var isEnd: Boolean = false,
        var dateStarted: Long = currentTime(),
        var dateStartedChar: String = currentTime().dateStringFormatISO(),
        var dateEnded: Long? = currentTime(),
        var dateEndedChar: String? = null,


        var sectionType: Int = 1,
        var lastCycleOrdinal: Int? = null,

        var sectionIntervalType: Int = TodoIntervalType.NoSpecify.intValue,
        var sectionIntervalLength: Int = 1,
        var repeatIntervalType: Int? = null,
        var repeatIntervalLength: Int? = null,


        var visibility: Int = 0,
        var reminderTime: String? = null,
        var timeOfDayFrom: String? = null,
        var timeOfDayTo: String? = null,

        var textNote: String? = null,
        var todoReminders: String? = null,

        override var places: HashMap<String, Boolean?> = hashMapOf(),
        override var progresses: HashMap<String, Boolean?> = hashMapOf(),
        override var activities: HashMap<String, Boolean?> = hashMapOf(),
        override var tags: HashMap<String, Boolean?> = hashMapOf(),
        override var categories: HashMap<String, Boolean?> = hashMapOf(),
        override var people: HashMap<String, Boolean?> = hashMapOf(),
        override var templates: HashMap<String, Boolean?> = hashMapOf(),
        override var noteItems: HashMap<String, Boolean?> = hashMapOf(),
        override var notes: HashMap<String, Boolean?> = hashMapOf(),
        override var photos: HashMap<String, Boolean?> = hashMapOf()) : BaseModelFB<Todo>, HasProgressesFB<Todo>, HasActivitiesFB<Todo>,
HasTagsFB<Todo>, HasCategoriesFB<Todo>, HasPeopleFB<Todo>, HasPlacesFB<Todo>, HasTemplatesFB<Todo>, HasNoteItemsFB<Todo>,
HasNotesFB<Todo>, HasPhotosFB<Todo>{

    // Bean-style accessors for the isEnd property
    fun isIsEnd(): Boolean = isEnd

    // Writes the same backing property as the constructor's `isEnd`, which `isIsEnd` above reads.
    fun setIsEnd(isEnd: Boolean) {
        this.isEnd = isEnd
    }

    override fun toEntity(decryptor: Decryptor): Todo {


        val printVisibility = Visibility.fromIntValue(visibility)
        val sectionType = TodoSectionType.fromIntValue(this.sectionType)
        val isEnd = this.isEnd
        // Falls back to `reminderTime` when `timeOfDayFrom` is null. For example, `timeOfDayFrom`
        // null and `reminderTime` "08:30" gives a start time parsed from "08:30".
        val timeOfDayFrom = this.timeOfDayFrom?.let { LocalTime.parse(it) } ?: reminderTime?.let { LocalTime.parse(it) }
        val timeOfDayTo = this.timeOfDayTo?.let { LocalTime.parse(it) }
        val textNote = this.textNote

        val todoRemindersStringToBeParsed = this.todoReminders ?: ""
        val todoReminders: MutableList<TodoReminder> = todoRemindersStringToBeParsed.splitToMutableElements("/**/").map { TodoReminder.parse(it) }.toMutableList()
        // Any non-null `reminderTime` appends `OnTime`, even if the parsed list already contains
        // it.
        this.reminderTime?.let {
            todoReminders.add(TodoReminder.OnTime)
        }
        val type = TodoType.fromIntValue(this.type)

        val dateStarted = this.dateStarted.toDateTimeDateWithTz()
        // A converted end date flagged `isSuperBigValue` becomes null, so the schedule sees no end
        // date.
        val dateEnded = this.dateEnded?.toDateTimeDateWithTz()?.let {
            if (it.isSuperBigValue) null else it
        }

        val sectionInterval = TodoSectionInterval(TodoIntervalType.fromInt(this.sectionIntervalType), sectionIntervalLength)
        // A repeat interval is only built when the type is `Repeatable` and `repeatIntervalType`
        // is set. In that case `repeatIntervalLength` must be non-null, or `!!` throws.
        val repeatInterval = this.repeatIntervalType?.takeIf { this.type == TodoType.Repeatable.intValue }?.let {
            TodoRepeatInterval.fromInt(it, repeatIntervalLength!!)
        }
        // Combines type, start and end dates, section interval, repeat interval and
        // `lastCycleOrdinal` into the schedule the entity keeps.
        val periodAndChoices = TodoSchedule.parse(type, dateStarted, dateEnded, sectionInterval, repeatInterval, lastCycleOrdinal)



        val todo = Todo(visibility = printVisibility,
                todoSectionType = sectionType,
                isEnd = isEnd,
                schedule = periodAndChoices,
                timeOfDayFrom = timeOfDayFrom,
                timeOfDayTo = timeOfDayTo,
                textNote = textNote,
                todoReminders = todoReminders)

        FirebaseEntityHelper.helpMapPropertiesToEntity(this, todo, decryptor)
        return todo
    }

    // Entries set below replace any of the same key already returned by `process`. The ints and
    // strings are written as stored, not as enums.
    override fun toMap() : HashMap<String, Any?> {
        val map = FirebaseMapperHelper.process(this)
        map["type"] = type
        map["isEnd"] = isEnd
        map["dateStarted"] = dateStarted
        map["dateStartedChar"] = dateStartedChar
        map["dateEnded"] = dateEnded
        map["dateEndedChar"] = dateEndedChar

        // The key names match the property names, so the map uses the same names as the serialized
        // fields.
        map.putAll(arrayOf("sectionType" to sectionType,
                        "lastCycleOrdinal" to lastCycleOrdinal,
                        "sectionIntervalType" to sectionIntervalType,
                        "sectionIntervalLength" to sectionIntervalLength,
                        "repeatIntervalType" to repeatIntervalType,
                        "repeatIntervalLength" to repeatIntervalLength,
                        "visibility" to visibility,
                        "timeOfDayFrom" to timeOfDayFrom,
                        "timeOfDayTo" to timeOfDayTo,
                        "textNote" to textNote,
                        "todoReminders" to todoReminders))

        return map
    }
}
