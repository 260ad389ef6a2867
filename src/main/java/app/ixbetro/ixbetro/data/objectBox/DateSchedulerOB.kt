/*
 * Converts one date scheduler record between its ObjectBox row form and DateSchedulerStoringData.
 * DateSchedulerOB stores most structured values as JSON text columns alongside plain columns for
 * the title, calendar data and ids. toStoringData rebuilds the in-memory form by parsing each text
 * column and turning stored int codes into enum values. The conversion reads only the row's own
 * fields and keeps no other state.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.DateSchedulerStoringData

import entity.DateScheduler
import entity.EntityOB
import entity.OrganizableOB
import entity.getMetaData
import entity.support.dateScheduler.CalendarSessionSource
import entity.support.dateScheduler.DateSchedulerItemInfoDeprecated
import entity.support.dateScheduler.DateSchedulerType
import entity.support.dateScheduler.GoogleCalendarAccessRole
import entity.support.dateScheduler.PlanningItemTypeDeprecated

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Unique

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

import serializable.AutoSchedulingStateStoringDataSerializable
import serializable.DateSchedulerItemInfoDeprecatedStoringDataSerializable
import serializable.ItemSerializable
import serializable.RepeatSerializable
import serializable.TaskInstanceSpanSerializable
import serializable.TaskReminderSerializable
import serializable.TimeOfDayStoringDataSerializable

import utils.OBUtils

/**
 * Every constructor parameter has a default. dateCreatedNoTz and dateLastChangedNoTz default to
 * toNoTzMillis of the matching timestamp, so a row built with only dateCreated set gets both
 * values. A longId of 0 marks the object as new to ObjectBox, which assigns the real id on put; id
 * is unique and indexed for lookups by string id. The indexed companion columns state_intValue,
 * itemInfo_intValue, itemSpan_intValue and timeOfDay_fromDayStart are stored next to their JSON
 * columns, but toStoringData does not read them.
 */
@Entity
data class DateSchedulerOB(
        @Id
        override var longId: Long = 0,
        @Unique @Index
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
        val order: Double? = null,
        val swatches: String? = null,
        override val progresses: String? = null,
        override val activities: String? = null,
        override val tags: String? = null,
        override val categories: String? = null,
        override val people: String? = null,
        override val places: String? = null,
        val state: String? = null,
        @Index
        val state_intValue: Int? = null,
        val item: String? = null,
        val itemInfo: String? = null,
        @Index
        val itemInfo_intValue: Int? = null,
        val itemInfo_item: String? = null,
        val repeat: String? = null,
        val itemSpan: String? = null,
        @Index
        val itemSpan_intValue: Int = -1,
        val timeOfDay: String? = null,
        @Index
        val timeOfDay_fromDayStart: Long = 0L,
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
        val task: String? =null,
        val defaultBlock: String? = null,
        val parent: String? = null,

        ) : EntityOB<DateScheduler>, OrganizableOB<DateScheduler> {



// Most null columns become null arguments. There are two exceptions: order falls back to 0.0, and
// reminderTimes falls back to an empty list. Where a converter's result is forced with !!, a
// column that is present but converts to null throws NullPointerException instead of yielding
// partial data. The same applies to each element of reminderTimes.
override fun toStoringData(): DateSchedulerStoringData {
    // The arguments are positional, so their order must match the DateSchedulerStoringData
    // constructor. When schema_ is 1, the item argument and the item-info argument both come from
    // the item column, the second as a Reminder wrapping the same item, and itemInfo is ignored.
    // Any other schema_ value, including null, reads itemInfo instead. The int codes type,
    // planningItemType, source and calendarAccessRole each go through their enum's
    // fromIntValueOrDefault.
    return DateSchedulerStoringData(
            id,
            this.getMetaData(),
            title,
            order ?: 0.0,
            swatches?.let { Swatch.parse(it) },
            getLabels(),
            OBUtils.idsFromString(places),
            state?.let { parse(AutoSchedulingStateStoringDataSerializable.serializer(), it).toAutoSchedulingState(null)!! },
            item?.let { JSON.parse(ItemSerializable.serializer(), it)?.toItem() },
            // schema 1 kept the reminder item in `item` instead of `itemInfo`
            if (schema_ == 1) item?.let { JSON.parse(ItemSerializable.serializer(), it)?.run { DateSchedulerItemInfoDeprecated.Reminder(this.toItem()) } }
            else itemInfo?.let { JSON.parse(DateSchedulerItemInfoDeprecatedStoringDataSerializable.serializer(), it)?.toDateSchedulerItemInfoDeprecated(null) },
            repeat?.let { parse(RepeatSerializable.serializer(), it).toRepeat()!! },
            itemSpan?.let { parse(TaskInstanceSpanSerializable.serializer(), it).toTaskInstanceSpan()!! },
            timeOfDay?.let { parse(TimeOfDayStoringDataSerializable.serializer(), it).toTimeOfDay(null)!! },
            reminderTimes?.let { JSON.parse(TaskReminderSerializable.serializer().forList, it).map { it.toTaskReminder()!! }} ?: listOf(),
            type?.let { DateSchedulerType.fromIntValueOrDefault(it) },
            dayTheme,
            planningItemType?.let { PlanningItemTypeDeprecated.fromIntValueOrDefault(it) },
            source?.let { CalendarSessionSource.fromIntValueOrDefault(it) },
            baseSession,
            derivedSessions,
            planningItemTitle,
            calendarId,
            calendarDescription,
            calendarAccessRole?.let { GoogleCalendarAccessRole.fromIntValueOrDefault(it) },
            calendarIsDeleted,
            calendarIsPrimary,
            calendarOriginalApiData,
            planningItemInfo,
            sync,
            priority,
            task,
            defaultBlock,
            parent
            )
}
}
