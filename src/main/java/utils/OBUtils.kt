/*
 * Translates between domain entities and the flat column values they are stored in: delimited id
 * strings, no-timezone and with-timezone millisecond timestamps, int codes and JSON strings.
 * Readers take nullable column values and build domain objects, usually returning null or a
 * default when the column is null, while writers break a domain object back into separate column
 * values. Some structures are spread over several columns and rebuilt together, such as organizer
 * labels over six strings or media over photo and video ids. A reader and its writer must
 * therefore agree on delimiter, model and serializer. The object holds no state.
 */
package utils

import com.soywiz.klock.milliseconds
import entity.Entity
import entity.support.Item
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.extensionFunction.firstElementOrNull
import org.welvitra.diary.core.extensionFunction.splitToMutableElements
import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import data.StoringDataUtils
import data.storingEntity.StoringEntityMetaData
import entity.CompletableItem
import entity.CompletableItemInfo
import entity.HasDescription
import entity.JIFile
import entity.MoodAndFeels
import entity.Organizer
import entity.TaskInstanceState
import entity.TaskReminder
import entity.TimeOfDay
import entity.entityData.BodyItem
import entity.support.ReminderInfo
import entity.support.TaskStage
import entity.support.finalizedAt
import entity.support.startingDate
import entity.support.storingId
import entity.support.aiding.AidingInfo
import entity.support.asset.AssetMetadata
import entity.support.asset.AssetSyncState
import entity.support.calendarPin.AutoSchedulingState
import entity.support.calendarPin.CalendarItemState
import entity.support.calendarPin.CalendarPinType
import entity.support.dateScheduler.SchedulerInstanceInfo
import entity.support.dateScheduler.dateOrNull
import entity.support.habit.HabitEndPolicy
import entity.support.mood.Mood
import entity.support.objective.GoalState
import entity.support.tracker.TrackerSummation
import entity.support.tracker.TrackingField
import entity.support.tracker.TrackingFieldInfo
import entity.support.tracker.TrackingSection
import entity.support.tracker.TrackingSectionInfo
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlinx.serialization.builtins.ListSerializer
import org.welvitra.diary.appcore.entity.habit.HabitSchedule
import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import org.welvitra.diary.core.extensionFunction.toDateTimeFromWithTzMillis
import org.welvitra.diary.core.extensionFunction.toDisplayTime
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.AidingInfoSerializable
import serializable.AssetMetadataSerializable
import serializable.AssetSyncStateSerializable
import serializable.AutoSchedulingStateSerializable
import serializable.BodyItemStoringDataSerializable
import serializable.CalendarItemStateSerializable
import serializable.CalendarPinTypeSerializable
import serializable.ColorSerializable
import serializable.CompletableItemInfoSerializable
import serializable.CompletableItemSerializable
import serializable.ItemSerializable
import serializable.LocalTimeSerializable
import serializable.ReminderInfoSerializable
import serializable.SchedulerInstanceInfoSerializable
import serializable.SchedulingSpanSerializable
import serializable.TaskInstanceStateSerializable
import serializable.TaskReminderSerializable
import serializable.TimeOfDaySerializable
import serializable.TrackerSummationSerializable
import serializable.TrackingFieldInfoSerializable
import serializable.TrackingFieldSerializable
import serializable.TrackingSectionInfoSerializable
import serializable.TrackingSectionSerializable
import serializable.intValue
import serializable.toSerializable
import serializable.toStoringDataSerializable
import support.LocalTime
import value.SchedulingSpan

/**
 * Top-level forms of the splitting helpers, callable directly on a nullable column string.
 */
fun String?.singleItemFromOB() = firstElementOrNull()
fun String?.multipleItemsFromOB() = splitToMutableElements()
/**
 * Every split id is bound to the one model passed in, so the string itself carries no per-element
 * model.
 */
fun <T: Entity> String?.multipleItemsFromOB(model: EntityModel<T>): List<Item<T>> {
    return splitToMutableElements().map { it.toItem(model) }
}

object OBUtils {
    /**
     * A null color stays null here, unlike swatchFromColorString, which falls back to
     * Color.default().
     */
    fun colorToSwatchString(color: Color?) = color?.let { Swatch(it).asString() }

    /**
     * Creation and last-change times are read as no-timezone millis. The with-timezone creation
     * value only feeds the minute offset computed below.
     */
    fun metaData(
        dateCreatedNoTz: Long,
        dateCreated: Long,
        dateLastChangedNoTz: Long,
        encryption: Boolean,
        schema: Int,
    ): StoringEntityMetaData {
        // Converts milliseconds to fractional minutes and rounds to nearest, with ties going
        // toward positive infinity: 90_000 ms is 1.5 min and gives 2, while -90_000 ms is -1.5 min
        // and gives -1.
        fun Long.toRoundedMin() : Int {
            return this.toDouble().milliseconds.minutes.roundToInt()
        }
        // The second field is the gap between the no-timezone and the with-timezone creation
        // millis, in minutes. It is noTz minus withTz, so swapping the operands flips the sign.
        // For example, 1_000_025_200_000 - 1_000_000_000_000 gives 420.
        return StoringEntityMetaData(
            dateCreatedNoTz.toDateTimeFromNoTzMillis(),
            (dateCreatedNoTz-dateCreated).toRoundedMin(),
            dateLastChangedNoTz.toDateTimeFromNoTzMillis(),
            encryption,
            schema
        )
    }

    fun entityDisplayTime(noTzMillis: Long, withTzMillis: Long) = noTzMillis.toDisplayTime(withTzMillis)

    /**
     * The with-timezone value is read only when noTzMillis is null, so rows that have both are
     * decoded from the no-timezone column.
     */
    fun legacyDateTime(noTzMillis: Long?, withTzMillis: Long) = if (noTzMillis != null) noTzMillis.toDateTimeFromNoTzMillis() else withTzMillis.toDateTimeFromWithTzMillis()

    fun noTzMillis(dateTime: DateTime) = dateTime.noTzMillis

    /**
     * Takes an untyped stored value. A DateTime is converted, and a Double is treated as millis
     * already and rounded to nearest, so 1000.5 gives 1001. Any other type, including a boxed Long
     * or Int, throws IllegalArgumentException.
     */
    fun noTzMillisFromDateTime(dateTime: Any): Long {
        return when(dateTime) {
            is DateTime -> dateTime.noTzMillis
            is Double -> dateTime.roundToLong()
            else -> throw IllegalArgumentException("noTzMillisFromDateTime for $dateTime")
        }
    }

    fun withTzMillis(dateTime: DateTime) = dateTime.withTzMillis

    fun noTzMillis(dateTimeDate: DateTimeDate) = dateTimeDate.noTzMillis

    fun withTzMillis(dateTimeDate: DateTimeDate) = dateTimeDate.withTzMillis

    fun dateTime(noTzMillis: Long) = noTzMillis.toDateTimeFromNoTzMillis()

    fun nullableDateTime(noTzMillis: Long?) = noTzMillis?.toDateTimeFromNoTzMillis()

    fun nullableDateTimeDate(noTzMillis: Long?) = noTzMillis?.toDateTimeDateNoTz()

    fun dateTimeDate(noTzMillis: Long?) = noTzMillis?.toDateTimeDateNoTz()

    /**
     * A null column becomes a DateTimeDate from the no-argument constructor instead of null.
     */
    fun dateTimeDateNotNull(noTzMillis: Long?) = noTzMillis?.toDateTimeDateNoTz() ?: DateTimeDate()

    /**
     * Each character is one slot holding a single-digit int code, so the string length equals the
     * slot count. For example, "012" gives three slots from codes 0, 1 and 2. A non-digit
     * character makes toInt throw NumberFormatException.
     */
    fun toDomainHabitSlots(stringValue: String) = stringValue.map { SlotState.fromIntValue(it.toString().toInt()) }.toMutableList()

    fun habitSlotsToOB(slots: List<SlotState>) = slots.map { it.intValue.toString() }.joinElements("")

    /**
     * Each of these end-policy readers returns null unless the policy is the exact subtype it
     * casts to.
     */
    fun habitEndPolicyNumber(schedule: HabitSchedule): Int? {
        return (schedule.endPolicy as? HabitEndPolicy.NumberOfSuccess)?.number
    }

    fun habitEndPolicyEndDate(schedule: HabitSchedule): Long? {
        return (schedule.endPolicy as? HabitEndPolicy.ByEndDate)?.endDate?.withTzMillis
    }

    fun habitEndPolicyEndDateNoTz(schedule: HabitSchedule): Long? {
        return (schedule.endPolicy as? HabitEndPolicy.ByEndDate)?.endDate?.noTzMillis
    }

    fun idsFromString(stringIds: String?) = stringIds.splitToMutableElements()

    /**
     * The first five columns hold plain ids, each tagged with the model its column implies.
     * otherOrganizers holds one serialized Item JSON per element, which carries its own model. The
     * result is ordered by column (projects, activities, areas, labels, people, then others), so
     * any interleaving in the original list is not kept.
     */
    fun labelsFromOB(
        progresses: String?,
        activities: String?,
        categories: String?,
        tags: String?,
        people: String?,
        otherOrganizers: String?
    ): List<Item<Organizer>> {
        return progresses.splitToMutableElements().map { it.toItem<Organizer>(ProjectModel) } +
                activities.splitToMutableElements().map { it.toItem<Organizer>(ActivityModel) } +
                categories.splitToMutableElements().map { it.toItem<Organizer>(AreaModel) } +
                tags.splitToMutableElements().map { it.toItem<Organizer>(LabelModel) } +
                people.splitToMutableElements().map { it.toItem<Organizer>(PersonModel) } +
                otherOrganizers.splitToMutableElements().map { ItemSerializable.serializer().parse(it).toItem() }

    }

    /**
     * An empty list gives an empty string.
     */
    fun idsToOBString(ids: List<String>) = ids.joinToString("|")

    /**
     * Each of these writers fills one column that labelsFromOB reads back with the matching model.
     */
    fun obProgressesFromLabels(labels: List<Item<out Organizer>>): String {
        val ids = labels.getProjects()
        return idsToOBString(ids)
    }
    fun obActivitiesFromLabels(labels: List<Item<out Organizer>>): String {
        val ids = labels.getActivities()
        return idsToOBString(ids)
    }
    fun obCategoriesFromLabels(labels: List<Item<out Organizer>>): String {
        val ids = labels.getAreas()
        return idsToOBString(ids)
    }
    fun obTagsFromLabels(labels: List<Item<out Organizer>>): String {
        val ids = labels.getLabels()
        return idsToOBString(ids)
    }
    fun obPeopleFromLabels(labels: List<Item<out Organizer>>): String {
        val ids = labels.getPeople()
        return idsToOBString(ids)
    }

    fun obOtherOrganizersFromLabels(labels: List<Item<out Organizer>>): String {
        val otherOrganizers = labels.getOtherOrganizers()
        // Other organizers are written as full Item JSON rather than bare ids, because
        // labelsFromOB has no column-implied model for them and must parse the model from each
        // element.
        return otherOrganizers.joinToString(separator = "|") { it.toSerializable().stringify() }
    }


    fun swatchFromString(swatches: String?): Swatch? {
        return swatches?.let { Swatch.parse(it) }
    }

    fun colorFromSwatchString(swatches: String?): Color? {
        // A null column and a swatch that Swatch.parse cannot read both give null.
        return swatches?.let { Swatch.parse(it)?.color }
    }

    fun toColor(jsonString: String?): Color {
        // A null column falls back to Color.default(). Parse errors are not caught here, so they
        // propagate to the caller.
        return jsonString?.let { JSON.parse(ColorSerializable.serializer(), jsonString).toColor() } ?: Color.default()
    }

    fun swatchFromColorString(jsonStringColor: String?) : Swatch {
        // Decodes the color the same way as toColor, so the result is never null.
        val color = jsonStringColor?.let { JSON.parse(ColorSerializable.serializer(), jsonStringColor).toColor() } ?: Color.default()
        return color.toSwatch()
    }

    fun itemFromString(item: String?): Item<Entity>? {
        // Reads Item's own text format, whereas itemFromJson below expects the ItemSerializable
        // JSON form.
        return item?.let { Item.parse(it) }
    }

    fun itemFromJson(jsonString: String?): Item<Entity>? {
        return jsonString?.let { ItemSerializable.serializer().parse(jsonString).toItem() }
    }


    fun bodyItemsFromString(body: String?): List<BodyItem> {
        return body?.let {
            // A null column, a null parse result and an empty parsed list all end as listOf().
            // takeIf turns an empty list into null so that the elvis operator supplies the empty
            // list.
            BodyItemStoringDataSerializable.serializer().forList.parse(it)?.map { it.toBodyItem(null) }?.takeIf { it.isNotEmpty() }
        } ?: listOf()
    }

    /**
     * When the JSON column is null, non-null plain text becomes one Plain text item with a freshly
     * generated id, so reading the same row twice gives different ids. Null text gives an empty
     * list. When JSON is present, the text column is ignored.
     */
    fun bodyItemsFromJsonAndPlainText(json: String?, text: String?): List<BodyItem> {
        return if (json == null) {
            listOfNotNull(text?.let { BodyItem.Text.Plain(IdGenerator.newId(), it) })
        } else bodyItemsFromString(json)
    }

    fun stringifyBodyItems(body: List<BodyItem>): String {
        // Writes only the JSON form. The null argument here matches the null passed to toBodyItem
        // when reading.
        return JSON.stringify(ListSerializer(BodyItemStoringDataSerializable.serializer()), body.map { it.toStoringDataSerializable(null) })
    }

    fun singleItemFromOB(items: String?): String? {
        return items.firstElementOrNull()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Entity> singleItemFromOBOfModel(items: String?, model: EntityModel<out T>): Item<T>? {
        // Only the first element is used and later ones are ignored. The cast narrows
        // EntityModel<out T> to EntityModel<T> so that Item<T> can be built; it is unchecked
        // because generic type arguments are erased at runtime.
        return items.firstElementOrNull()?.let { Item<T>(model as EntityModel<T>, it) }
    }

    fun multipleItemsFromOB(items: String?): List<String> {
        return items.splitToMutableElements()
    }


    fun moodAndFeelsFromOB(mood: Int?, feels: String?): MoodAndFeels? {
        // The mood column decides presence: a null mood gives null even when feels is set. If
        // Mood.fromIntValue returns null for an unknown code, the !! throws NullPointerException.
        return mood?.let {
            MoodAndFeels(mood = Mood.fromIntValue(it)!!, feels = feels.splitToMutableElements())
        }
    }

    /**
     * Null moodAndFeels gives an empty feels string but a null mood. The null mood is what makes
     * moodAndFeelsFromOB read the row back as null.
     */
    fun toOBFeels(moodAndFeels: MoodAndFeels?): String {
        return (moodAndFeels?.feels ?: listOf()).joinElements()
    }

    fun toOBMood(moodAndFeels: MoodAndFeels?): Int? {
        return moodAndFeels?.mood?.intValue
    }


    fun toReminderInfo(jsonString: String?): ReminderInfo? {
        return jsonString?.let { JSON.parse(ReminderInfoSerializable.serializer(), it).toReminderInfo() }
    }

    fun toScheduledDateItemInfo(jsonString: String?): SchedulerInstanceInfo? {
        return jsonString?.let { SchedulerInstanceInfoSerializable.serializer().parse(it).toSchedulerInstanceInfo() }
    }

    /**
     * Only Daily and Habit reminders fill the date column; every other kind stores null.
     */
    fun reminderInfo_date(info: ReminderInfo?): Long? {
        return when(info) {
            is ReminderInfo.Daily -> info.date.noTzMillis
            is ReminderInfo.Habit -> info.date.noTzMillis
            else -> null
        }
    }

    fun reminderInfo_entity(info: ReminderInfo?): String? {
        // Branches are tried in order. Habit and ScheduledItem reminders hold only ids, so they
        // are first wrapped in Items under HabitModel and ScheduledItemModel, giving every kind
        // the same Item JSON in this column.
        return when(info) {
            is ReminderInfo.Daily.Flashback -> info.item.toSerializable().stringify()
            is ReminderInfo.OpenEntity -> info.entity.toSerializable().stringify()
            is ReminderInfo.Habit -> info.habit.toItem(HabitModel).toSerializable().stringify()
            is ReminderInfo.ScheduledItem -> info.identifier.storingId.toItem(ScheduledItemModel).toSerializable().stringify()
            else -> null
        }
    }
    fun reminderInfo_slotIndex(info: ReminderInfo?): Int? {
        return (info as? ReminderInfo.Habit)?.slotIndex
    }

    /**
     * A null column defaults to SchedulingSpan.UntilDone rather than null.
     */
    fun toTaskInstanceSpan(jsonString: String?): SchedulingSpan {
        return jsonString?.let {
            JSON.parse(SchedulingSpanSerializable.serializer(), jsonString).toSchedulingSpan()
        } ?: SchedulingSpan.UntilDone
    }

    fun taskInstanceSpan_intValue(instanceSpan: SchedulingSpan): Int {
        return instanceSpan.intValue

    }

    fun scheduledDateItemInfo_intValue(scheduleInfo: SchedulerInstanceInfo): Int {
        return scheduleInfo.intValue
    }
    fun scheduledDateItemInfo_scheduler(scheduleInfo: SchedulerInstanceInfo): String {
        return scheduleInfo.scheduler
    }
    fun scheduledDateItemInfo_date(scheduleInfo: SchedulerInstanceInfo): Long? {
        return scheduleInfo.dateOrNull?.noTzMillis
    }


    /**
     * These decoders require a non-null column: let on null yields null, and the trailing !! then
     * throws NullPointerException.
     */
    fun toAidingInfo(jsonString: String?): AidingInfo {
        return jsonString?.let { AidingInfoSerializable.serializer().parse(it).toAidingInfo() }!!
    }

    fun toAssetMetadata(jsonString: String?): AssetMetadata {
        return jsonString?.let { AssetMetadataSerializable.serializer().parse(it).toAssetMetadata() }!!
    }

    fun toAssetSyncState(jsonString: String?): AssetSyncState {
        return jsonString?.let { AssetSyncStateSerializable.serializer().parse(it).toAssetSyncState() }!!
    }

    fun toCalendarItemState(jsonString: String?): CalendarItemState {
        return jsonString?.let { CalendarItemStateSerializable.serializer().parse(it).toCalendarItemState() }!!
    }

    /**
     * toCalendarPinRepeatState and toDateSchedulerState decode the same AutoSchedulingState JSON.
     */
    fun toCalendarPinRepeatState(jsonString: String?): AutoSchedulingState {
        return jsonString?.let { AutoSchedulingStateSerializable.serializer().parse(it).toAutoSchedulingState() }!!
    }

    fun toCalendarPinType(jsonString: String?): CalendarPinType {
        return jsonString?.let { CalendarPinTypeSerializable.serializer().parse(it).toCalendarPinType() }!!
    }

    fun toDateSchedulerState(jsonString: String?): AutoSchedulingState {
        return jsonString?.let { AutoSchedulingStateSerializable.serializer().parse(it).toAutoSchedulingState() }!!
    }

    fun aidingInfo_type(info: AidingInfo): Int = info.intValue

    /**
     * Only LastUsed carries an item and a time. Every other aiding kind gives null for the item,
     * model and time columns.
     */
    fun aidingInfo_item(info: AidingInfo): String? {
        return (info as? AidingInfo.LastUsed)?.item?.toSerializable()?.stringify()

    }

    fun aidingInfo_itemModel(info: AidingInfo): String? {
        return (info as? AidingInfo.LastUsed)?.item?.model?.modelType
    }

    fun aidingInfo_time(info: AidingInfo): Long? {
        return (info as? AidingInfo.LastUsed)?.time?.noTzMillis

    }
    fun assetMetadata_type(assetMetadata: AssetMetadata): Int = assetMetadata.type.intValue

    fun assetSyncState_intValue(syncState: AssetSyncState): Int = syncState.intValue

    fun dateSchedulerState_intValue(state: AutoSchedulingState): Int = state.intValue

    fun toTaskInstanceState(jsonString: String?): TaskInstanceState {
        // The !! throws on a null column before parsing, instead of returning a default.
        return JSON.parse(TaskInstanceStateSerializable.serializer(), jsonString!!).toTaskInstanceState()

    }

    fun taskInstanceState_intValue(state: TaskInstanceState): Int = state.type.intValue

    fun calendarPinRepeatState_intValue(state: AutoSchedulingState): Int = state.intValue

    fun calendarItemState_intValue(state: CalendarItemState): Int = state.intValue

    fun calendarPinType_intValue(type: CalendarPinType): Int = type.intValue

    fun taskInstanceState_ended_date(state: TaskInstanceState): Long? {
        // Stores the start of the ended day rather than the exact end time, so any two tasks ended
        // on the same day get equal values.
        return (state as? TaskInstanceState.Ended)?.dateTime?.startOfDay?.noTzMillis

    }

    fun taskStage_finalizedAt_noTzMillis(stage: TaskStage?): Long? {
        return stage?.finalizedAt?.noTzMillis
    }

    fun taskStage_startingDate_noTzMillis(stage: TaskStage?): Long? {
        return stage?.startingDate?.noTzMillis
    }

    fun goalState_finalizedAt_noTzMillis(state: GoalState?): Long? {
        return (state as? GoalState.Single.Finalized)?.finalizedAt?.noTzMillis

    }

    fun toLocalTimeList(jsonString: String?): List<LocalTime> {
        // This and the list readers below return an empty list for a null column.
        return jsonString?.let { LocalTimeSerializable.serializer().forList.parse(it) }?.map { it.toLocalTime() } ?: listOf()

    }

    fun toTaskReminderList(jsonString: String?): List<TaskReminder> {
        return jsonString?.let { JSON.parse(ListSerializer(TaskReminderSerializable.serializer()), it) }?.map { it.toTaskReminder() } ?: listOf()

    }

    fun toTrackingFieldInfoList(jsonString: String?): List<TrackingFieldInfo<*>> {
        // Each converted element is forced non-null, so an element whose conversion returns null
        // throws NullPointerException.
        return jsonString?.let { TrackingFieldInfoSerializable.serializer().forList.parse(it) }?.map { it.toTrackingFieldInfo()!! } ?: listOf()

    }

    fun toTrackingFieldList(jsonString: String?): List<TrackingField<*>> {
        return jsonString?.let { TrackingFieldSerializable.serializer().forList.parse(it) }?.map { it.toTrackingField()!! } ?: listOf()

    }

    fun toTrackingSectionInfoList(jsonString: String?): List<TrackingSectionInfo> {
        return jsonString?.let { TrackingSectionInfoSerializable.serializer().forList.parse(it) }?.map { it.toTrackingSectionInfo() } ?: listOf()

    }

    fun toTrackerSummationList(jsonString: String?): List<TrackerSummation> {
        return jsonString?.let { TrackerSummationSerializable.serializer().forList.parse(it) }?.map { it.toTrackerSummation() } ?: listOf()
    }

    fun toTrackingSectionList(jsonString: String?): List<TrackingSection> {
        return jsonString?.let { TrackingSectionSerializable.serializer().forList.parse(it) }?.map { it.toTrackingSection() } ?: listOf()

    }

    fun toTaskReminderListJsonString(reminderTimes: List<TaskReminder>): String {
        return JSON.stringify(ListSerializer(TaskReminderSerializable.serializer()), reminderTimes.map { it.toSerializable() })
    }
    fun toCalendarPinTypeJsonString(type: CalendarPinType): String {
        return type.toSerializable().stringify()
    }

    fun toSubTaskInfoList(jsonString: String?): List<CompletableItemInfo> {
        return jsonString?.let { JSON.parse(ListSerializer(CompletableItemInfoSerializable.serializer()), it) }?.map { it.toCompletableItemInfo() } ?: listOf()

    }
    fun toSubTaskInfoListJsonString(subTasks: List<CompletableItemInfo>): String {
        return JSON.stringify(ListSerializer(CompletableItemInfoSerializable.serializer()), subTasks.map { it.toSerializable() })
    }

    fun toSubTaskListJsonString(completableItems: List<CompletableItem>): String {
        return JSON.stringify(ListSerializer(CompletableItemSerializable.serializer()), completableItems.map { it.toSerializable() })
    }

    fun toTrackingSectionInfoListJsonString(sections: List<TrackingSectionInfo>): String {
        return TrackingSectionInfoSerializable.serializer().forList.stringify(sections.map { it.toSerializable() })
    }
    fun toTrackingSectionListJsonString(sections: List<TrackingSection>): String {
        return TrackingSectionSerializable.serializer().forList.stringify(sections.map { it.toSerializable() })
    }

    fun toTrackerSummationListJsonString(summations: List<TrackerSummation>): String {
        return TrackerSummationSerializable.serializer().forList.stringify(summations.map { it.toSerializable() })
    }

    fun toLocalTimeListJsonString(localTimes: List<LocalTime>) : String {
        return LocalTimeSerializable.serializer().forList.stringify(localTimes.map { it.toSerializable() })
    }

    fun toSubTaskList(jsonString: String?): List<CompletableItem> {
        return jsonString?.let { JSON.parse(ListSerializer(CompletableItemSerializable.serializer()), it) }?.map { it.toCompletableItem() } ?: listOf()
    }

    fun toTimeOfDay(jsonString: String?): TimeOfDay? {
        return jsonString?.let { JSON.parse(TimeOfDaySerializable.serializer(), it).toTimeOfDay() }
    }

    fun timeOfDay_fromDayStart(timeOfDay: TimeOfDay?): Long? {
        if (timeOfDay == null) return null
        // A null TimeOfDay gives null, but a TimeOfDay with no from gives 0L, the day start.
        return timeOfDay.from?.getTimeSpanFromDayStartAsMillis() ?: 0L
    }

    /**
     * Devices use '/' as separator, unlike the '|' used for id columns; the splitter below is
     * given the same '/'.
     */
    fun joinScheduledDevices(scheduledDevices: List<String>) = scheduledDevices.joinToString("/")

    fun splitScheduledDevices(scheduledDevices: String) = scheduledDevices.splitToMutableElements("/")

    fun getDescription(entity: HasDescription): String {
        return entity.description
    }

    //Media STarts here
    fun mediasFromPhotosAndVideos(photos: String?, videos: String?): List<Item<JIFile>> {
        // Photo ids are tagged with JIFileModel and video ids with VideoModel, and the combined
        // list is handed to StoringDataUtils with photos first.
        val photoList = photos.multipleItemsFromOB(JIFileModel)
        val videoList = videos.multipleItemsFromOB(VideoModel)
        return StoringDataUtils.photoAndVideoItemsToJIFileItems(photoList + videoList)
    }

    fun photosFromMedias(medias: List<Item<out Entity>>): String {
        // Items whose model is neither JIFileModel nor VideoModel appear in neither this column
        // nor the videos column.
        return medias.filter { it.model is JIFileModel }.map { it.id }.joinElements()
    }

    fun videosFromMedias(medias: List<Item<out Entity>>): String {
        return medias.filter { it.model is VideoModel }.map { it.id }.joinElements()
    }
    //Media Ends here

    fun singlePhotoItem(photos: String?): Item<JIFile>? {
        // The photos column may hold several ids; only the first becomes the item.
        return singleItemFromOBOfModel(photos, JIFileModel as EntityModel<JIFile>)
    }

    fun favoriteColorsString(favoriteColors: List<Color>): String {
        // Each color is stored as its Android int value and joined with '|'.
        return favoriteColors.map { it.toAndroidInt().toString() }.joinElements("|")
    }

    fun intFavoriteColor(stringValue: String): List<Color> {
        // Reverses favoriteColorsString. An element that is not an integer makes toInt throw
        // NumberFormatException.
        return stringValue.splitToMutableElements().map { it.toInt() }.map { Color.fromAndroidInt(it) }
    }

}
