/*
 * Converts a scheduler between its storing form, SchedulerStoringData, and a flat ObjectBox row,
 * DateSchedulerOB. toDateSchedulerOB writes plain values to columns and encodes structured values
 * (state, item, item info, repeat, span, time of day, reminders) as JSON strings with stringify.
 * toStoringData decodes those strings with parse and the serializers' converters. Labels are split
 * into one string column per kind and gathered back with getLabels, while places round-trip
 * through toOBString and OBUtils.idsFromString. On reading, the schema_ value decides which column
 * the item info is rebuilt from.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.SchedulerStoringData

import entity.EntityOB
import entity.OrganizableOB
import entity.Scheduler
import entity.getMetaData
import entity.support.dateScheduler.DateSchedulerItemInfoDeprecated
import entity.support.dateScheduler.ExternalCalendarAccessRole
import entity.support.dateScheduler.PlanningItemTypeDeprecated

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.getForList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

import serializable.AutoSchedulingStateStoringDataSerializable
import serializable.DateSchedulerItemInfoDeprecatedStoringDataSerializable
import serializable.ItemSerializable
import serializable.OldRepeatSerializable
import serializable.TaskInstanceSpanSerializable
import serializable.TaskReminderSerializable
import serializable.TimeOfDayStoringDataSerializable

import utils.OBUtils
import app.ixbetro.utils.toOBString
import entity.support.dateScheduler.intValue
import io.objectbox.BoxStore
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable
import serializable.toStoringDataSerializable
import utils.getActivities
import utils.getAreas
import utils.getLabels
import utils.getPeople
import utils.getProjects

/**
 * Every property has a default, so the row can be built with no arguments. Defaults are evaluated
 * left to right, so dateCreatedNoTz and dateLastChangedNoTz default to the converted value of the
 * dateCreated and dateLastChanged actually passed. For example, passing only dateCreated = t gives
 * dateCreatedNoTz = t.toNoTzMillis(). Most columns are nullable, so a value absent in the storing
 * data stays null in the row.
 */
data class DateSchedulerOB(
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
    val order: Double? = null,
    val swatches: String? = null,
    override val progresses: String? = null,
    override val activities: String? = null,
    override val tags: String? = null,
    override val categories: String? = null,
    override val people: String? = null,
    override val otherOrganizers: String? = null,
    override val places: String? = null,
    val state: String? = null,
    val state_intValue: Int? = null,
    val item: String? = null,
    val itemInfo: String? = null,
    val itemInfo1: String? = null,
    val itemInfo_intValue: Int? = null,
    val itemInfo_item: String? = null,
    val repeat: String? = null,
    val itemSpan: String? = null,
    val repeat1: String? = null,
    val itemSpan_intValue: Int? = null,
    val timeOfDay: String? = null,
    val timeOfDay_fromDayStart: Long = 0,
    val reminderTimes: String? = null,
    val type: Int? = null,
    val dayTheme: String? = null,
    val planningItemType: Int? = null,
    val source: Int? = null,
    val baseSession: String? = null,
    val derivedSessions: String? = null,
    val planningItemTitle: String? = null,
    val calendarId: String? = null,
    val calendarDescription: String? = null,
    val calendarAccessRole: Int? = null,
    val calendarIsDeleted: Boolean? = false,
    val calendarIsPrimary: Boolean? = false,
    val calendarOriginalApiData: String? = null,
    val planningItemInfo: String? = null,
    val sync: Boolean? = false,
    val priority: Int? = null,
    val task: String? = null,
    val defaultBlock: String? = null,
    val parent: String? = null,
    val timeZone: Int? = null,
    val startingDate: String? = null
): EntityOB<Scheduler>, OrganizableOB<Scheduler> {
    // Rebuilds the storing data by decoding each JSON column, with the same null context values
    // passed to the converters that toDateSchedulerOB passes when encoding. A null column gives a
    // null field, with two exceptions: order becomes 0.0 and reminderTimes becomes an empty list.
    // A converter followed by !! throws a NullPointerException if it returns null for a column
    // that did parse.
    override fun toStoringData(): SchedulerStoringData {
        // The arguments are positional, so their order must follow the SchedulerStoringData
        // constructor. Several neighbours share a type, such as the many String? and Int? columns.
        // Swapping two of them still compiles but silently mixes their values.
        return SchedulerStoringData(
            id,
            getMetaData(),
            title,
            order ?: 0.0,
            swatches?.let { Swatch.parse(it) },
            getLabels(),
            OBUtils.idsFromString(places),
            state?.let { parse(AutoSchedulingStateStoringDataSerializable.serializer(), it).toAutoSchedulingState(null)!! },
            item?.let { (parse(JSON, ItemSerializable.serializer(), it) as ItemSerializable?)?.toItem()},
            // schema check
            if (schema_ == 1) {
                // When schema_ is 1, the itemInfo column is not read at all. Instead, the item
                // column is parsed again and wrapped in a Reminder. A row with schema_ = 1 and an
                // item therefore yields Reminder(item) whatever itemInfo holds, and yields null
                // when item is null.
                item?.let { (parse(JSON, ItemSerializable.serializer(), it) as ItemSerializable?)?.let { DateSchedulerItemInfoDeprecated.Reminder(it.toItem()) } }
            } else {
                // Every other schema value takes this path, including null and the default 0. Here
                // the itemInfo column is decoded with the deprecated item-info serializer, which
                // matches the form toDateSchedulerOB writes into that column.
                itemInfo?.let { (parse(JSON, DateSchedulerItemInfoDeprecatedStoringDataSerializable.serializer(), it) as DateSchedulerItemInfoDeprecatedStoringDataSerializable?)?.toDateSchedulerItemInfoDeprecated(null) }
            },
            itemInfo1,
            itemInfo_intValue,
            itemInfo_item,
            repeat?.let { parse(OldRepeatSerializable.serializer(), it).toOldRepeat()!! },
            itemSpan?.let { parse(TaskInstanceSpanSerializable.serializer(), it).toTaskInstanceSpan()!! },
            repeat1,
            itemSpan_intValue,
            timeOfDay?.let { parse(TimeOfDayStoringDataSerializable.serializer(), it).toTimeOfDay(null)!! },
            reminderTimes?.let {  parse(JSON, getForList(TaskReminderSerializable.serializer()), it).map { it.toTaskReminder()!! } } ?: emptyList(),
            type,
            dayTheme,
            planningItemType?.let { PlanningItemTypeDeprecated.fromIntValueOrDefault(it) },
            source,
            baseSession,
            derivedSessions,
            planningItemTitle,
            calendarId,
            calendarDescription,
            calendarAccessRole?.let { ExternalCalendarAccessRole.fromIntValueOrDefault(it) },
            calendarIsDeleted,
            calendarIsPrimary,
            calendarOriginalApiData,
            planningItemInfo,
            sync,
            priority,
            task,
            defaultBlock,
            parent,
            timeZone,
            startingDate,
        )
    }
}

/**
 * Builds the ObjectBox row for a scheduler, the reverse of toStoringData: each date is stored with
 * and without the time zone, labels are split by kind, and the structured values are stored as
 * JSON beside their flat columns.
 */
fun SchedulerStoringData.toDateSchedulerOB(boxStore: BoxStore, needCheckSync: Boolean): DateSchedulerOB {
    // Optional structured values are written as null when absent, but reminderTimes is always
    // encoded. An empty list is stored as JSON for an empty list and reads back as one.
    // timeOfDay_fromDayStart falls back to 0 when there is no time of day, or when its start is
    // null. state_intValue is stored beside the state JSON from the same value. planningItemType
    // and calendarAccessRole are stored as their intValue and read back through
    // fromIntValueOrDefault. The schema from metaData goes into schema_, which later chooses how
    // toStoringData rebuilds itemInfo.
    return DateSchedulerOB(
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
        order = order,
        swatches = swatches?.asString(),
        progresses = labels.getProjects().toOBString(),
        activities = labels.getActivities().toOBString(),
        tags = labels.getLabels().toOBString(),
        categories = labels.getAreas().toOBString(),
        people = labels.getPeople().toOBString(),
        otherOrganizers = OBUtils.obOtherOrganizersFromLabels(labels),
        places = places.toOBString(),
        state = state?.toStoringDataSerializable(null)?.stringify(),
        state_intValue = state?.intValue,
        item = item?.toSerializable()?.stringify(),
        itemInfo = itemInfo?.toStoringDataSerializable(null)?.stringify(),
        itemInfo1 = itemInfo1,
        itemInfo_intValue = itemInfo_intValue,
        itemInfo_item = itemInfo_item,
        repeat = repeat?.toSerializable()?.stringify(),
        itemSpan = itemSpan?.toSerializable()?.stringify(),
        repeat1 = repeat1,
        itemSpan_intValue = itemSpan_intValue,
        timeOfDay = timeOfDay?.toStoringDataSerializable(null)?.stringify(),
        timeOfDay_fromDayStart = timeOfDay?.from?.getTimeSpanFromDayStart()?.millisecondsLong ?: 0L,
        reminderTimes = JSON.stringify(TaskReminderSerializable.serializer().getForList(), reminderTimes.map { it.toSerializable() }),
        type = type,
        dayTheme = dayTheme,
        planningItemType = planningItemType?.intValue,
        source = source,
        baseSession = baseSession,
        derivedSessions = derivedSessions,
        planningItemTitle = planningItemTitle,
        calendarId = calendarId,
        calendarDescription = calendarDescription,
        calendarAccessRole = calendarAccessRole?.intValue,
        calendarIsDeleted = calendarIsDeleted,
        calendarIsPrimary = calendarIsPrimary,
        calendarOriginalApiData = calendarOriginalApiData,
        planningItemInfo = planningItemInfo,
        sync = sync,
        priority = priority,
        task = task,
        defaultBlock = defaultBlock,
        parent = parent,
        timeZone = timeZone,
        startingDate = startingDate
    )
}
