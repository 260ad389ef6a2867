/*
 * Converts a scheduled item between its ObjectBox row, ScheduledDateItemOB, and
 * ScheduledItemStoringData. The row keeps every value as a primitive column or a JSON string.
 * toStoringData parses each JSON column back into an object, and the toScheduledDateItemOB
 * extension goes the other way, stringifying objects with the same serializers. Both directions
 * must agree on serializers and millis formats, because a row written by one is read by the other.
 * The writer also copies parts of sessionInfo, timeOfDay and schedulingDate into plain columns,
 * but toStoringData rebuilds those values from the JSON alone.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.ScheduledItemStoringData

import entity.EntityOB
import entity.OrganizableOB
import entity.ScheduledItem
import entity.getMetaData
import entity.support.CompletableItemState
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.PlanningItemTypeDeprecated

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Unique

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

import serializable.CompletableItemStoringDataSerializable
import serializable.HabitSlotSerializable
import serializable.ItemSerializable
import serializable.ScheduledItemModifierStoringDataSerializable
import serializable.ScheduledItemSchedulingInfoSerializable
import serializable.SchedulerInstanceInfoStoringDataSerializable
import serializable.SchedulingDateSerializable
import serializable.SchedulingSpanSerializable
import serializable.TaskReminderSerializable
import serializable.TimeOfDayStoringDataSerializable
import serializable.TimeSpentSerializable

import utils.OBUtils
import entity.support.dateScheduler.dateOrNull
import entity.support.dateScheduler.intValue
import entity.support.dateScheduler.noTzMillis
import entity.support.dateScheduler.targetMonthOrNull
import entity.support.dateScheduler.targetWeekOrNull
import io.objectbox.BoxStore
import org.welvitra.diary.core.component.getForList
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.intValue
import serializable.toSerializable
import serializable.toStoringDataSerializable
import app.ixbetro.utils.toOBString
import utils.getActivities
import utils.getAreas
import utils.getLabels
import utils.getPeople
import utils.getProjects

@Entity
data class ScheduledDateItemOB(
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
        val scheduleInfo: String? = null,
        val sessionInfo: String? = null,
             val sessionInfo_intValue: Int? = null,
             val sessionInfo_scheduler: String? = null,
             val sessionInfo_date: Long? = null,
             val sessionInfo_base: String? = null,
             val sessionInfo_itemType: Int? = null,
        val item: String? = null,
        val timeOfDay: String? = null,
             val timeOfDay_fromDayStart: Long = 0,
             val timeOfDay_block: String? = null,
        val reminderTimes: String? = null,
        val state: Int = CalendarItemState.defaultValue().intValue,
        val date: Long? = null,
        val span: String? = null,
        val modifier: String? = null,
        val dayTheme: String? = null,
        val dueDate: Long? = null,
        val subTasks: String? = null,
        val textNote: String? = null,
        val comment: String? = null,
        val noteMedias: String? = null,
        val commentMedias: String? = null,
        val timeSpent: String? = null,
        val customTitle: String? = null,
        val sessionType: Int? = null,
        val onGoogleCalendarData: String? = null,
        val googleCalendar: String? = null,
        val googleEvent: String? = null,
        val planningItem: String? = null,

        val parent: String? = null,
        val participants: String? = null,

        val schedulingDate: String? = null,
             val schedulingDate_intValue: Int? = null,
             val schedulingDate_month: Long? = null,
             val schedulingDate_week: Long? = null,
        val completableState: Int? = null,

        val type: Int? = null,

        val needUpdateGoogleCalendar: Boolean? = false,

        val priority: Int? = null,
        val addToTimeline: Boolean? = false,
        val note: String? = null,
        val comment2: String? = null,
        val subtasks2: String? = null,
        val subtaskSnapshots: String? = null,
        val slots: String? = null,

        val actions: String? = null,
        val completions: Double? = null,
        val slotsConfig: String? = null,

        ) : EntityOB<ScheduledItem>, OrganizableOB<ScheduledItem> {
    // Builds the storing data by decoding each column on its own, then passing the results
    // positionally. A null JSON column gives a null object, except noteMedias, commentMedias and
    // slotsConfig, which give empty lists. Malformed JSON makes parse throw. Where a conversion is
    // followed by !!, a JSON value that parses but converts to null throws NullPointerException,
    // so one bad column stops the whole row from loading.
    override fun toStoringData(): ScheduledItemStoringData {
        val metaData = getMetaData()
        // The writer splits labels across progresses, activities, tags, categories, people and
        // otherOrganizers. Here organizerIds comes from the OrganizableOB getLabels helper rather
        // than from those columns one by one.
        val organizerIds = getLabels()
        // The writer stores places with toOBString, and OBUtils.idsFromString turns that string
        // back into the id list.
        val placeIds = OBUtils.idsFromString(places)
        // A null scheduleInfo column stays null. Otherwise the string is parsed with the same
        // serializer the writer uses and then converted to the domain object.
        val schedulingInfoObject = scheduleInfo?.let { parse(ScheduledItemSchedulingInfoSerializable.serializer(), it).toScheduledItemSchedulingInfo()!! }
        // The object comes only from the JSON. sessionInfo_intValue, sessionInfo_scheduler and
        // sessionInfo_date are not consulted, so if they disagree with the JSON, the JSON wins.
        val sessionSessionInfoObject = sessionInfo?.let { parse(SchedulerInstanceInfoStoringDataSerializable.serializer(), it).toSchedulerInstanceInfo(null)!! }
        // Swatch.parse reads the string the writer produced with asString().
        val swatchesObject = swatches?.let { Swatch.parse(it) }
        // Uses JSON.parse directly and has no !!, so whatever toItem returns is passed on as is.
        val itemObject = item?.let { JSON.parse(ItemSerializable.serializer(), it).toItem<entity.Entity>() }
        // timeOfDay_fromDayStart and timeOfDay_block are ignored. A row with a null timeOfDay
        // reads back as null, even though the writer stored 0 in timeOfDay_fromDayStart for that
        // case.
        val timeOfDayObject = timeOfDay?.let { parse(TimeOfDayStoringDataSerializable.serializer(), it).toTimeOfDay(null)!! }
        // A null column gives a null list, while the string "[]" gives an empty list, so these two
        // stay distinct on a round trip.
        val reminderTimesList = reminderTimes?.let {
            // Every element must convert to a non-null reminder, or the !! throws.
            JSON.parse(TaskReminderSerializable.serializer().forList, it).map { it.toTaskReminder()!! }
        }
        // The default state value is written into the column, so the stored int is always present
        // and this always yields a state.
        val stateObject = CalendarItemState.fromIntValueOrDefault(state)
        // The writer stores date as no-time-zone millis, so it has to be decoded with the matching
        // no-time-zone conversion. Decoding it as time-zone-aware millis would shift the date by
        // the zone offset.
        val dateMillis = date?.toDateTimeDateNoTz()
        val spanObject = span?.let { parse(SchedulingSpanSerializable.serializer(), it).toSchedulingSpan()!! }
        val modifierObject = modifier?.let { parse(ScheduledItemModifierStoringDataSerializable.serializer(), it).toScheduledItemModifier(null)!! }
        // Same pairing as date: noTzMillis on write, toDateTimeDateNoTz on read.
        val dueDateMillis = dueDate?.toDateTimeDateNoTz()
        // Unlike the media lists, a missing subTasks column stays null rather than becoming an
        // empty list.
        val subTasksList = subTasks?.let {
            // Each stored subtask must convert to a non-null item, or the !! throws.
            JSON.parse(CompletableItemStoringDataSerializable.serializer().forList, it).map { it.toCompletableItem(null)!! }
        }
        // A null column becomes an empty list, so reading cannot tell "never set" from "empty".
        // Saving the result again writes "[]" where there was null.
        val noteMediasList = noteMedias?.let {
            JSON.parse(ItemSerializable.serializer().forList, it).map { it.toItem<entity.Entity>() }
        } ?: listOf()
        // Same null-to-empty rule as noteMedias, with the same effect: a row saved again stores
        // "[]".
        val commentMediasList = commentMedias?.let {
            JSON.parse(ItemSerializable.serializer().forList, it).map { it.toItem<entity.Entity>() }
        } ?: listOf()
        // A null column stays null. A parsed value that converts to null throws at the !!.
        val timeSpentObject = timeSpent?.let { parse(TimeSpentSerializable.serializer(), it).toTimeSpent()!! }
        // A null column stays null, so a missing type is not replaced by the enum default.
        val sessionTypeObject = sessionType?.let { PlanningItemTypeDeprecated.fromIntValueOrDefault(it) }
        // Built only from the JSON. schedulingDate_intValue, schedulingDate_month and
        // schedulingDate_week are not read back.
        val schedulingDateObject = schedulingDate?.let { parse(SchedulingDateSerializable.serializer(), it).toSchedulingDate()!! }
        // A null column stays null; only a present int goes through fromIntValueOrDefault.
        val completableStateObject = completableState?.let { CompletableItemState.fromIntValueOrDefault(it) }
        // A null column becomes an empty list. Rows written by toScheduledDateItemOB always hold a
        // string here, because slotsConfig is stringified even when empty.
        val slotsConfigList = slotsConfig?.let {
            // Every habit slot must convert to a non-null value, or the !! throws.
            JSON.parse(HabitSlotSerializable.serializer().forList, it).map { it.toHabitSlot()!! }
        } ?: listOf()

        // The arguments are positional, so their order must match the ScheduledItemStoringData
        // constructor exactly. Swapping two arguments of the same type, such as two String?
        // fields, would compile but fill the wrong fields. A null order becomes 0.0, which the
        // writer then stores as 0.0 instead of null. sessionInfo_base and sessionInfo_itemType are
        // the only plain sessionInfo_* columns passed through. Text columns such as dayTheme,
        // planningItem, note and slots are forwarded without parsing.
        return ScheduledItemStoringData(
                id,
                metaData,
                title,
                order ?: 0.0,
                swatchesObject,
                organizerIds,
                placeIds,
                schedulingInfoObject,
                sessionSessionInfoObject,
                sessionInfo_base,
                sessionInfo_itemType,
                itemObject,
                timeOfDayObject,
                reminderTimesList,
                stateObject,
                dateMillis,
                spanObject,
                modifierObject,
                dayTheme,
                dueDateMillis,
                subTasksList,
                textNote,
                comment,
                noteMediasList,
                commentMediasList,
                timeSpentObject,
                customTitle,
                sessionTypeObject,
                onGoogleCalendarData,
                googleCalendar,
                googleEvent,
                planningItem,
                parent,
                participants,
                schedulingDateObject,
                completableStateObject,
                type,
                needUpdateGoogleCalendar,
                priority,
                addToTimeline,
                note,
                comment2,
                subtasks2,
                subtaskSnapshots,
                slots,
                actions,
                completions,
                slotsConfigList

        )
    }
}

/**
 * Maps stored scheduled-item data to its ObjectBox entity. Each date is written twice, as
 * time-zone-aware and as no-time-zone millis. longId is resolved through boxStore for this item.
 * needCheckSync comes from the caller, not from the data. Labels are split into one column per
 * kind, and other organizers go to otherOrganizers.
 */
fun ScheduledItemStoringData.toScheduledDateItemOB(boxStore: BoxStore, needCheckSync: Boolean): ScheduledDateItemOB {
    // Several values are stored twice: once inside a JSON string and once as a plain column (the
    // sessionInfo_*, schedulingDate_*, and timeOfDay_fromDayStart/timeOfDay_block columns). Each
    // copy must be derived from the same source value, or the two will disagree. A null optional
    // source usually gives a null column. The
    // exception is timeOfDay_fromDayStart, which becomes 0L when timeOfDay or its start is missing,
    // so that case cannot be told apart from a start at the very beginning of the day. slotsConfig
    // is always stringified, so even an empty list is written as a string, not null.
    return ScheduledDateItemOB(
            longId = boxStore.findLongId(this),
            id = this.id,
            dateCreated = this.metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = this.metaData.dateCreated.noTzMillis,
            dateLastChanged = this.metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = this.metaData.dateLastChanged.noTzMillis,
            needCheckSync = needCheckSync,
            schema_ = this.metaData.schema,
            encryption = this.metaData.encryption,
            title = this.title,
            order = this.order,
            swatches = this.swatches?.asString(),
            progresses = this.labels.getProjects().toOBString(),
            activities = this.labels.getActivities().toOBString(),
            tags = this.labels.getLabels().toOBString(),
            categories = this.labels.getAreas().toOBString(),
            people = this.labels.getPeople().toOBString(),
            otherOrganizers = OBUtils.obOtherOrganizersFromLabels(this.labels),
            places = this.places.toOBString(),
            scheduleInfo = this.scheduleInfo?.toSerializable()?.stringify(),
            sessionInfo = this.sessionInfo?.toStoringDataSerializable(null)?.stringify(),
            sessionInfo_intValue = this.sessionInfo?.intValue,
            sessionInfo_scheduler = this.sessionInfo?.scheduler,
            sessionInfo_date = this.sessionInfo?.dateOrNull?.noTzMillis,
            sessionInfo_base = this.sessionInfo_base,
            sessionInfo_itemType = this.sessionInfo_itemType,
            item = this.item?.toSerializable()?.stringify(),
            timeOfDay = this.timeOfDay?.toStoringDataSerializable(null)?.stringify(),
            timeOfDay_fromDayStart = this.timeOfDay?.from?.getTimeSpanFromDayStart()?.millisecondsLong ?: 0L,
            timeOfDay_block = this.timeOfDay?.block,
            reminderTimes = this.reminderTimes?.let { reminders ->
                JSON.stringify(TaskReminderSerializable.serializer().getForList(), reminders.map { it.toSerializable() })
            },
            state = this.state.intValue,
            date = this.date?.noTzMillis,
            span = this.span?.toSerializable()?.stringify(),
            modifier = this.modifier?.toStoringDataSerializable(null)?.stringify(),
            dayTheme = this.dayTheme,
            dueDate = this.dueDate?.noTzMillis,
            subTasks = this.subTasks?.let { tasks ->
                JSON.stringify(CompletableItemStoringDataSerializable.serializer().getForList(), tasks.map { it.toStoringDataSerializable(null) })
            },
            textNote = this.textNote,
            comment = this.comment,
            noteMedias = this.noteMedias?.let { medias ->
                JSON.stringify(ItemSerializable.serializer().getForList(), medias.map { it.toSerializable() })
            },
            commentMedias = this.commentMedias?.let { medias ->
                JSON.stringify(ItemSerializable.serializer().getForList(), medias.map { it.toSerializable() })
            },
            timeSpent = this.timeSpent?.toSerializable()?.stringify(),
            customTitle = this.customTitle,
            sessionType = this.sessionType?.intValue,
            onGoogleCalendarData = this.onGoogleCalendarData,
            googleCalendar = this.googleCalendar,
            googleEvent = this.googleEvent,
            planningItem = this.planningItem,
            parent = this.parent,
            participants = this.participants,
            schedulingDate = this.schedulingDate?.toSerializable()?.stringify(),
            schedulingDate_intValue = this.schedulingDate?.intValue,
            schedulingDate_month = this.schedulingDate?.targetMonthOrNull?.noTzMillis,
            schedulingDate_week = this.schedulingDate?.targetWeekOrNull?.noTzMillis,
            completableState = this.completableState?.intValue,
            type = this.type,
            needUpdateGoogleCalendar = this.needUpdateGoogleCalendar,
            priority = this.priority,
            addToTimeline = this.addToTimeline,
            note = this.note,
            comment2 = this.comment2,
            subtasks2 = this.subtasks2,
            subtaskSnapshots = this.subtaskSnapshots,
            slots = this.slots,
            actions = this.actions,
            completions = this.completions,
            slotsConfig = JSON.stringify(HabitSlotSerializable.serializer().getForList(), this.slotsConfig.map { it.toSerializable() })
    )
}
