/*
 * Turns string-keyed maps, the map form in which values arrive from the communication layer, into
 * the app's domain objects. Most converters read a "class" string and return the matching enum
 * constant or singleton, throwing on any name they do not know. Composite values are built by
 * nesting converters: a range calls toDateTimeDate twice, toEntity calls toItem, which calls
 * toEntityModel. Some converters reach into the MainDI Kodein container, either for the
 * "deserializeFileProvider" function or for Repositories, so that container must be set up before
 * they run. The object holds no state of its own.
 */
package app.ixbetro.ixbetro.communication

import java.io.File

import org.welvitra.diary.appcore.business.useCase.SearchMode
import org.welvitra.diary.appcore.business.useCase.StatisticResult
import entity.Place
import entity.Feel
import org.welvitra.diary.appcore.entity.habit.HabitSchedule
import org.welvitra.diary.appcore.entity.habit.PeriodType
import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.appcore.entity.habit.WeekDay
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.CheckToFinish
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.EntryModel
import org.welvitra.diary.appcore.entity.support.FeelModel
import org.welvitra.diary.appcore.entity.support.ForNoteItem
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.TodoIntervalType as IntervalType
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.NoteItemModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.ReminderModel
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.ToWrite
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.appcore.entity.support.TodoSectionState
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.appcore.entity.support.entry.ContentBodyItem
import entity.support.mood.Mood
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels
import org.welvitra.diary.appcore.entity.todo.TodoReminder
import org.welvitra.diary.appcore.entity.todo.TodoRepeatInterval
import org.welvitra.diary.appcore.entity.todo.TodoType
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.DateTimeRange
import org.welvitra.diary.core.component.DevicePhoto
import org.welvitra.diary.core.component.LocalTime
import org.welvitra.diary.core.component.MainDI
import org.welvitra.diary.core.component.PlaceInfo
import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.PhotoInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItemBlocking
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.data.repository.SortOption
import entity.Organizer
import org.welvitra.diary.core.entity.Entity
import entity.LatLgn
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.welvitra.diary.core.presentation.screen.editTodo.UITodoReminder
import org.welvitra.diary.appcore.presentation.screen.intro.IntroViewState
import org.joda.time.DateTime
import org.kodein.type.erased
import entity.support.habit.HabitEndPolicy
import business.useCase.StatisticsRangeType

/**
 * Stateless converters; callers pick the method matching the expected type, since no map carries a
 * general dispatch key.
 */
object MapToObject {
    /**
     * Copies the "chars" string into a new StringBuilder, so the result is a mutable CharSequence
     * apart from the map's value.
     */
    fun toCharSequence(map: Map<String, Any?>): CharSequence {
        return StringBuilder(map.getString("chars"))
    }

    fun toColor(map: Map<String, Any?>): org.welvitra.diary.appcore.entity.support.Color {
        return org.welvitra.diary.appcore.entity.support.Color(map.getString("value"))
    }

    fun toContentBodyItemText(map: Map<String, Any?>): ContentBodyItem.Text {
        return ContentBodyItem.Text(map.getString("text"))
    }

    fun toDateTime(map: Map<String, Any?>): DateTime {
        // The long goes to Joda's DateTime(long) constructor, which reads it as epoch milliseconds
        // in the default zone. If the nullable getter yields null, the !! throws a
        // NullPointerException.
        return DateTime(map.getLongNullable("dateTime")!!)
    }

    fun toDateTimeDate(map: Map<String, Any?>): DateTimeDate {
        // Takes the "dateMidnight" long as it is and passes it straight to DateTimeDate; a null
        // value throws at the !!.
        return DateTimeDate(map.getLongNullable("dateMidnight")!!)
    }

    fun toDateTimeMonth(map: Map<String, Any?>): DateTimeMonth {
        // The month is rebuilt only from its nested "firstDate" map, which has the same shape
        // toDateTimeDate reads.
        return DateTimeMonth(toDateTimeDate(map.getMap("firstDate")))
    }

    fun toDateTimeRange(map: Map<String, Any?>): DateTimeRange {
        // Both ends are required; a missing "from" or "to" map throws at the !! before any
        // DateTimeDate is built.
        return DateTimeRange(toDateTimeDate(map.getMapNullable("from")!!), toDateTimeDate(map.getMapNullable("to")!!))
    }

    fun toDevicePhoto(map: Map<String, Any?>): DevicePhoto {
        // The cast only checks Function1 at runtime. A binding with other parameter or return
        // types would fail only when it is called, not here.
        @Suppress("UNCHECKED_CAST")
        val deserializeFileProvider = MainDI.kodein!!.directDI
                .Instance(erased(Function1::class.java), "deserializeFileProvider") as (String) -> FileProvider
        val fileProvider: FileProvider = deserializeFileProvider(map.getString("fileProvider"))
        // The thumbnail is optional: with no "thumbnail" map the DevicePhoto gets a null file.
        return DevicePhoto(fileProvider, map.getMapNullable("thumbnail")?.let { toFile(it) })
    }

    fun toEntity(map: Map<String, Any?>): Entity? {
        // Looks up the untagged Repositories binding (tag null); throws if MainDI.kodein has not
        // been set yet.
        val repositories: Repositories = MainDI.kodein!!.directDI
                .Instance(erased(Repositories::class.java), null)
        // The same map must carry "model" and "id", because it is read by toItem. The lookup runs
        // on the calling thread and returns whatever getItemBlocking returns.
        return repositories.getItemBlocking(toItem(map))
    }

    @Suppress("UNCHECKED_CAST")
    fun toEntityModel(map: Map<String, Any?>): EntityModel<Entity> {
        val modelType = map.getString("modelType")
        return when (modelType) {
            "activities" -> ActivityModel as EntityModel<Entity>
            "categories" -> CategoryModel as EntityModel<Entity>
            "comments" -> CommentModel as EntityModel<Entity>
            "entries" -> EntryModel as EntityModel<Entity>
            "feels" -> FeelModel as EntityModel<Entity>
            "habitRecords" -> HabitRecordModel as EntityModel<Entity>
            "habits" -> HabitModel as EntityModel<Entity>
            "noteItems" -> NoteItemModel as EntityModel<Entity>
            "notes" -> NoteModel as EntityModel<Entity>
            "people" -> PersonModel as EntityModel<Entity>
            "photos" -> PhotoModel as EntityModel<Entity>
            "places" -> PlaceModel as EntityModel<Entity>
            "progresses" -> ProgressModel as EntityModel<Entity>
            "reminders" -> ReminderModel as EntityModel<Entity>
            "tags" -> TagModel as EntityModel<Entity>
            "templates" -> TemplateModel as EntityModel<Entity>
            "todoSections" -> TodoSectionModel as EntityModel<Entity>
            "todos" -> TodoModel as EntityModel<Entity>
            else -> throw IllegalArgumentException("toEntityModel from $map")
        }
    }

    fun toFile(map: Map<String, Any?>): File {
        // "path" is required; a null path throws at the !! instead of building a File.
        return File(map.getStringNullable("path")!!)
    }

    fun toHabitScheduleEndPolicyType(map: Map<String, Any?>): HabitEndPolicy.Type {
        // The class names differ from the enum constants; for example "ByEndDate" becomes
        // BY_END_DATE.
        return when (map.getString("class")) {
            "ByEndDate" -> HabitEndPolicy.Type.BY_END_DATE
            "NoEnding" -> HabitEndPolicy.Type.NO_ENDING
            "NumberOfSuccess" -> HabitEndPolicy.Type.NUMBER_OF_SUCCESS
            else -> throw IllegalArgumentException("toHabitScheduleEndPolicyType from $map")
        }
    }

    fun toHabitScheduleType(map: Map<String, Any?>): HabitSchedule.Type {
        // The names map to longer constants; for example "AtLeastNumberOfDaysFromTheLastDay"
        // becomes AT_LEAST_AFTER_NUMBER_OF_DAYS_FROM_THE_LAST_DAY.
        return when (map.getString("class")) {
            "AtLeastNumberOfDaysFromTheLastDay" -> HabitSchedule.Type.AT_LEAST_AFTER_NUMBER_OF_DAYS_FROM_THE_LAST_DAY
            "DaysOfTheWeek" -> HabitSchedule.Type.DAYS_OF_THE_WEEK
            "EveryNumberOfDays" -> HabitSchedule.Type.EVERY_NUMBER_OF_DAYS
            "NumberOfDaysPerPeriod" -> HabitSchedule.Type.NUMBER_OF_DAYS_PER_PERIOD

            else -> throw IllegalArgumentException("toHabitScheduleType from $map")
        }
    }

    fun toIntervalType(map: Map<String, Any?>): IntervalType {
        return when (map.getString("class")) {
            "Days" -> IntervalType.Days
            "Months" -> IntervalType.Months
            "NoSpecify" -> IntervalType.NoSpecify
            "Weeks" -> IntervalType.Weeks
            else -> throw IllegalArgumentException("toIntervalType from $map")
        }
    }

    fun toIntroViewStateProgressType(map: Map<String, Any?>): IntroViewState.ProgressType {
        // Unlike the other enums here, these class names are lowercase and must match exactly:
        // "Goal" would throw.
        return when (map.getString("class")) {
            "goal" -> IntroViewState.ProgressType.goal
            "plan" -> IntroViewState.ProgressType.plan
            "project" -> IntroViewState.ProgressType.project
            else -> throw IllegalArgumentException("toIntroViewStateProgressType from $map")
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun toItem(map: Map<String, Any?>): Item<Entity> {
        // "model" must be a nested map and "id" a String. A missing model or an id of another type
        // makes the cast throw.
        return Item(toEntityModel(map["model"] as Map<String, Any?>), map["id"] as String)
    }

    fun toLatLgn(map: Map<String, Any?>): LatLgn {
        // Both values must already be boxed Doubles; an integer value such as 10 fails the cast
        // instead of widening.
        return LatLgn(map["lat"] as Double, map["lgn"] as Double)
    }

    fun toLocalTime(map: Map<String, Any?>): LocalTime {
        // Hour and minute are both required and go straight to LocalTime without a range check
        // here.
        return LocalTime(map.getIntNullable("hourOfDay")!!, map.getIntNullable("minuteOfHour")!!)
    }

    fun toMood(map: Map<String, Any?>): Mood {
        // Five moods are accepted; any other name throws IllegalArgumentException.
        return when (map.getString("class")) {
            "Bad" -> Mood.Bad
            "Good" -> Mood.Good
            "Neutral" -> Mood.Neutral
            "Terrible" -> Mood.Terrible
            "Wonderful" -> Mood.Wonderful
            else -> throw IllegalArgumentException("toMood from $map")
        }
    }

    /**
     * Detail items come out of toItem as Item<Entity>. The cast to List<Item<out Organizer>> is
     * unchecked, so an item whose model is not an Organizer is not rejected here. Only exactly -1
     * is treated as no date, while 0 is kept as a real timestamp.
     */
    @Suppress("UNCHECKED_CAST")
    fun toNewItemInfo(map: Map<String, Any?>): NewItemInfo {
        // Photos are turned into FileProviders and back into their serialized strings, so
        // NewItemInfo holds strings. A dateCreated of -1 counts as absent and becomes null. Detail
        // items become the organizers, and feels are passed through as they come.
        return NewItemInfo(organizers = (map.getListNullable("detailItems")?.map { toItem(it) } ?: emptyList()) as List<Item<out Organizer>>,
                medias = map.getListNullable("photos")?.map { toPhotoInfo(it) }?.map { it.fileProvider.serialize() } ?: emptyList(),
                text = map.getString("text"),
                title = map.getString("title"),
                startByTakingPhoto = map.getBoolean("startByTakingPhoto"),
                dateCreated = map.getLongNullable("dateCreated")?.takeIf { it != -1L }?.let { com.soywiz.klock.DateTime(it) },
                mood = map.getMapNullable("mood")?.let { toMood(it) },
                feels = map["feels"] as List<String>? ?: emptyList(),
                template = map.getStringNullable("template")
        )
    }

    /**
     * Only "Month" and "Week" are accepted.
     */
    fun toPeriodType(map: Map<String, Any?>): PeriodType {
        return when (map.getString("class")) {
            "Month" -> PeriodType.Month
            "Week" -> {
                PeriodType.Week
            }
            else -> throw IllegalArgumentException("toPeriodType from $map")
        }
    }
    fun toPhotoInfo(map: Map<String, Any?>): PhotoInfo {
        // Both log lines run before conversion, so the raw map shows up in the log even when
        // deserializing then fails.
        loge {"MapToObject toPhotoInfo: map: $map"}
        loge {"MapToObject toPhotoInfo: fileProvider: ${map.getString("fileProvider")}"}
        @Suppress("UNCHECKED_CAST")
        val deserializeFileProvider = MainDI.kodein!!.directDI
                .Instance(erased(Function1::class.java), "deserializeFileProvider") as (String) -> FileProvider
        // Reads "fileProvider" again and turns it into a FileProvider through the deserializer
        // bound in MainDI; throws if MainDI.kodein is not set.
        val fileProvider: FileProvider = deserializeFileProvider(map.getString("fileProvider"))
        // Only the file provider is kept; any other key in the map is ignored.
        return PhotoInfo(fileProvider)
    }

    fun toPlaceInfo(map: Map<String, Any?>): PlaceInfo {
        // A "class" of "NotManaged" builds the place from inline fields, and "Managed" loads a
        // stored place entity.
        return when (map.getString("class")) {
            // Places not managed by the app came from Google Places in this version.
            "NotManaged" -> PlaceInfo.NotManaged(map.getString("title"), map.getString("address"), toLatLgn(map.getMap("latLgn")),
                    map.getStringNullable("placeId"), map.getStringNullable("source") ?: "Google"
            )
            "Managed" -> {
                // Goes through toEntity, so a repository lookup runs here. A null result or an
                // entity that is not a Place throws at the cast.
                PlaceInfo.Managed(toEntity(map.getMap("place")) as Place)
            }
            else -> throw IllegalArgumentException("toPlaceInfo from $map")
        }
    }

    /**
     * The filter maps are cast without checking their value types. A mismatched value only shows
     * up when QuerySpec's consumer reads it.
     */
    @Suppress("UNCHECKED_CAST")
    fun toQuerySpec(map: Map<String, Any?>): QuerySpec {
        // Every missing part gets a default: empty filter maps and lists, newest-created first,
        // offset 0 and the largest limit QuerySpec accepts (LIMIT_DEFAULT). The ArrayList
        // wrappers copy the incoming lists into mutable ones.
        return QuerySpec(
                (map["itemsOf"] as Map<String, Any?>?)?.let { toItem(it) },
                (map["equals"] as Map<String, Any>?) ?: mapOf(),
                (map["notEquals"] as Map<String, Any>?) ?: mapOf(),
                (map["greaterThan"] as Map<String, Any>?) ?: mapOf(),
                (map["lessThan"] as Map<String, Any>?) ?: mapOf(),
                (map["contain"] as Map<String, String>?) ?: mapOf(),
                ArrayList((map["isNull"] as List<String>?) ?: listOf()),
                ArrayList((map["isNotNull"] as List<String>?) ?: listOf()),
                (map["sortOption"] as Map<String, Any?>?)?.let { toSortOption(it) } ?: SortOption.dateCreateDescending(),
                ArrayList((map["byIds"] as List<String>?) ?: listOf()),
                map.getLongNullable("offset") ?: 0L,
                map.getLongNullable("limit") ?: QuerySpec.LIMIT_DEFAULT
        )
    }

    fun toSearchMode(map: Map<String, Any?>): SearchMode {
        // Six search modes are accepted; an unknown name throws IllegalArgumentException.
        return when (map.getString("class")) {
            "Default" -> SearchMode.Default
            "DetailItems" -> SearchMode.DetailItems
            "Entries" -> SearchMode.Entries
            "Habits" -> SearchMode.Habits
            "Notes" -> SearchMode.Notes
            "Templates" -> SearchMode.Templates
            else -> throw IllegalArgumentException("toSearchMode from $map")
        }
    }

    fun toSlotState(map: Map<String, Any?>): SlotState {
        // Throws IllegalStateException on an unknown name, unlike most converters here. A caller
        // catching only IllegalArgumentException will not catch it.
        return when (map.getString("class")) {
            "Missed" -> SlotState.Missed
            "Nothing" -> SlotState.Nothing
            "Success" -> SlotState.Success
            else -> throw IllegalStateException("toSlotState for $map")
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun toSortOption(map: Map<String, Any?>): SortOption {
        // Both lists are required and are passed as given; their lengths are not compared here.
        return SortOption(map["fields"] as List<String>, map["asDescendings"] as List<Boolean>)
    }

    fun toStatisticResultRangeType(map: Map<String, Any?>): StatisticsRangeType {
        // The error text says "toRangeType", which is the string to search for in logs when this
        // conversion fails.
        return when (map.getString("class")) {
            "Month" -> StatisticsRangeType.Month
            "Week" -> StatisticsRangeType.Week
            "Year" -> StatisticsRangeType.Year
            else -> throw IllegalArgumentException("toRangeType from $map")
        }
    }

    fun toTodoReminder(map: Map<String, Any?>): TodoReminder {
        // Each variant reads its own key: "DaysBefore" needs "days", "HoursBefore" needs "hours"
        // and "MinutesBefore" needs "minutes". "OnTime" reads nothing else.
        return when (map.getString("class")) {
            "DaysBefore" -> TodoReminder.DaysBefore(map.getInt("days"))
            "HoursBefore" -> TodoReminder.HoursBefore(map.getInt("hours"))
            "MinutesBefore" -> TodoReminder.MinutesBefore(map.getInt("minutes"))
            "OnTime" -> TodoReminder.OnTime
            else -> throw IllegalArgumentException("toTodoReminder from: $map")
        }
    }

    fun toTodoRepeatInterval(map: Map<String, Any?>): TodoRepeatInterval {
        // The count keys are singular: "numberOfDay", "numberOfMonth" and "numberOfWeek". There is
        // no repeat variant without a count.
        return when (map.getString("class")) {
            "Days" -> TodoRepeatInterval.Days(map.getInt("numberOfDay"))
            "Months" -> TodoRepeatInterval.Months(map.getInt("numberOfMonth"))
            "Weeks" -> TodoRepeatInterval.Weeks(map.getInt("numberOfWeek"))
            else -> throw IllegalArgumentException("toTodoRepeatInterval from $map")
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun toTodoSectionInterval(map: Map<String, Any?>): TodoSectionInterval {
        // The interval type sits in a nested map read by toIntervalType, and the length is
        // required (a null length throws at the !!).
        return TodoSectionInterval(toIntervalType(map["intervalType"] as Map<String, Any?>), map.getIntNullable("length")!!)
    }

    fun toTodoSectionState(map: Map<String, Any?>): TodoSectionState {
        return when (map.getString("class")) {
            "Done" -> TodoSectionState.Done
            "Dismissed" -> TodoSectionState.Dismissed
            "OnDue" -> TodoSectionState.OnDue
            else -> throw IllegalArgumentException("toTodoSectionState from $map")
        }
    }

    fun toTodoSectionType(map: Map<String, Any?>): TodoSectionType {
        // Returns the imported singleton objects themselves and throws IllegalStateException for
        // any other name.
        return when (map.getString("class")) {
            "CheckToFinish" -> CheckToFinish
            "ForNoteItem" -> ForNoteItem
            "ToWrite" -> ToWrite
            else -> throw IllegalStateException("toTodoSectionType for $map")
        }
    }

    fun toTodoType(map: Map<String, Any?>): TodoType {
        return when (map.getString("class")) {
            "OneTime" -> TodoType.OneTime
            "Repeatable" -> TodoType.Repeatable
            else -> throw IllegalArgumentException("toTodoType from $map")
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun toUIMoodAndFeels(map: Map<String, Any?>): UIMoodAndFeels {
        // Each feel is loaded from the repository through toEntity. mapNotNull drops lookups that
        // return null, so a missing feel is skipped, but an entity that is not a Feel throws at
        // the cast.
        return UIMoodAndFeels(toMood(map["mood"] as Map<String, Any?>), (map["feels"] as List<Map<String, Any?>>).mapNotNull { toEntity(it) as Feel? })
    }

    fun toUITodoReminder(map: Map<String, Any?>): UITodoReminder {
        return UITodoReminder(toTodoReminder(map.getMap("todoReminder")), map.getBoolean("selected"))
    }

    /**
     * ViewInfo carries type, ids and the other params; missing otherParams become an empty map.
     */
    @Suppress("UNCHECKED_CAST")
    fun toViewInfo(map: Map<String, Any?>): ViewInfo {
        // "type" and "viewId" are required, and "parentViewId" may be null.
        return ViewInfo(
                map.getString("type"),
                map.getString("viewId"),
                map.getStringNullable("parentViewId"),
                map.getMapNullable("otherParams") as Map<String, Any>? ?: mapOf()
        )
    }

    fun toWeekDay(map: Map<String, Any?>): WeekDay {
        // All seven days are listed alphabetically, not in week order; an unknown name throws
        // IllegalArgumentException.
        return when (map.getString("class")) {
            "Friday" -> WeekDay.Friday
            "Monday" -> WeekDay.Monday
            "Saturday" -> WeekDay.Saturday
            "Sunday" -> WeekDay.Sunday
            "Thursday" -> WeekDay.Thursday
            "Tuesday" -> WeekDay.Tuesday
            "Wednesday" -> WeekDay.Wednesday
            else -> throw IllegalArgumentException("toWeekDay from $map")
        }
    }
}
