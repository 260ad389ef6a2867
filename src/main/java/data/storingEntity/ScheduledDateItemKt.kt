/*
 * Converts stored scheduled-date-item records to the ScheduledDateItem entity and back, upgrading
 * older schema layouts on the way in. toEntity branches on metaData.schema: records below schema 3
 * run through toSchema3, toSchema4 and toSchema5; schema 3 records start at toSchema4; schema 4
 * records are built in the schema-4 shape and passed through toSchema5; schemas 5 and 6 build the
 * current entity directly; any other schema throws. toSchema3 (for reminders) and toSchema4 read
 * the item's date scheduler from LocalDatabase inside singleFromCoroutine, so those reads happen
 * only when the returned Single is subscribed. toStoringData writes the current layout back, and
 * the base property and private storingId extension derive identifiers from session info and child
 * ids.
 */
package data.storingEntity

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf

import component.sync.migration.MigrateToSchema11

import data.parse
import data.parseList
import data.stringify
import data.storingProperty.FormattedTextStoringDataSerializable

import entity.DateScheduler
import entity.EntityStoringData
import entity.ScheduledDateItem
import entity.TaskInstanceSpan
import entity.TimeOfDay
import entity.entityData.toData
import entity.timeOfDayOrNull
import entity.toCompletableItem
import entity.support.ChildEntityId
import entity.support.CompletableItemState
import entity.support.FormattedText
import entity.support.Priority
import entity.support.RichContent
import entity.support.ScheduledDateItemIdentifier
import entity.support.TimeSpent
import entity.support.intValue
import entity.support.isBlank
import entity.support.storingId
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.PhotoModel
import entity.support.toRichContent
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.DateSchedulerItemInfoDeprecated
import entity.support.dateScheduler.DateSchedulerType
import entity.support.dateScheduler.ScheduledItemSchedulingInfo
import entity.support.dateScheduler.ScheduledDateItemSessionInfo
import entity.support.dateScheduler.ensurePersisted
import entity.support.dateScheduler.getIdentifier

import org.welvitra.diary.appcore.entity.support.DateSchedulerModel
import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.loge

import serializable.DateSchedulerItemTypeSchema1
import serializable.EventParticipantSerializable
import serializable.ItemSerializable
import serializable.OnGoogleCalendarDataSerializable
import serializable.RichContentSerializable
import serializable.toSchema2
import serializable.toSerializable

import utils.appendWithDate
import utils.filterOutPlaces
import utils.places
import utils.toSchedulingDate

/**
 * Returns a Single because migrating records below schema 4 reads the scheduler from
 * localDatabase, while schema 4 and above wrap a value that is built at once with singleOf. Every
 * construction here runs eagerly, so a failed !! or cast, or an unknown type, throws when toEntity
 * is called, not when the Single is subscribed. Schema 5 and 6 records keep their stored metaData
 * unchanged; only migrated records get the encryption flag from encryptionShouldEncrypt.
 */
fun ScheduledDateItemStoringData.toEntity(
    localDatabase: LocalDatabase,
    encryptionShouldEncrypt: Boolean
): Single<ScheduledDateItem> {
    // Any schema below 3 is first rebuilt in the schema-2 shape, with a missing span read as
    // TaskInstanceSpan.Indefinite.
    return if (metaData.schema < 3) {
        singleOf(ScheduledDateItemSchema2(
            id,
            metaData.toEntityMetaData(),
            title,
            order,
            scheduleInfo,
            timeOfDay,
            reminderTimes,
            state,
            date,
            span ?: TaskInstanceSpan.Indefinite,
            modifier
        )).flatMap {
            // Logs the id of every record that is migrated from below schema 3.
            loge { "ScheduledDateItemStoringData.toEntity to schema 3: ${it.id}" }
            // Each migration step passes encryptionShouldEncrypt on, and toSchema4 and toSchema5
            // overwrite the encryption flag in metaData with it.
            it.toSchema3(localDatabase, encryptionShouldEncrypt)
        }.flatMap {
            it.toSchema4(localDatabase, encryptionShouldEncrypt)
        }.map {
            it.toSchema5(encryptionShouldEncrypt)
        }
    } else if (metaData.schema == 3) {
        // The old item type picks the schema-3 variant: a reminder must carry a non-null item or
        // item!! throws, and item types other than REMINDER and COMPLETABLE throw
        // IllegalArgumentException.
        when (scheduleInfo.itemType) {
            DateSchedulerItemTypeSchema1.REMINDER -> ScheduledDateItemSchema3.Reminder(
                id,
                metaData.toEntityMetaData(),
                title,
                order,
                scheduleInfo,
                timeOfDay,
                reminderTimes,
                state,
                date,
                span ?: TaskInstanceSpan.Indefinite,
                item!!
            )
            DateSchedulerItemTypeSchema1.COMPLETABLE -> ScheduledDateItemSchema3.Completable(
                id,
                metaData.toEntityMetaData(),
                title,
                order,
                scheduleInfo,
                timeOfDay,
                reminderTimes,
                state,
                date,
                span ?: TaskInstanceSpan.Indefinite,
                modifier
            )
            else -> throw IllegalArgumentException()
        }.let {
            // Wrapped so that schema 3 records join the same toSchema4 then toSchema5 chain as
            // older records.
            singleOf(it)
        }.flatMap {
            it.toSchema4(localDatabase, encryptionShouldEncrypt)
        }.map {
            it.toSchema5(encryptionShouldEncrypt)
        }
    } else if (metaData.schema == 4) {
        // This local sessionInfo shadows the stored property with its ensurePersisted() form,
        // which is why the type lookup below reaches the raw property through this@toEntity.
        val sessionInfo = sessionInfo?.ensurePersisted()
        // The variant comes from the stored type, then from the session info's schedulerType, then
        // falls back to CALENDAR_SESSION; with both type and sessionInfo null, the record becomes
        // a calendar session.
        when (type ?: this@toEntity.sessionInfo?.schedulerType ?: DateSchedulerType.CALENDAR_SESSION) {
            // A reminder requires date, schedulingDate and item, and a missing time of day becomes
            // all day. The cast fails if the persisted session info is not a Base kind.
            DateSchedulerType.REMINDER -> ScheduledDateItemSchema4.Reminder(
                id,
                metaData.toEntityMetaData(),
                order,
                sessionInfo as ScheduledDateItemSessionInfo.Base?,
                state,
                date!!,
                schedulingDate!!,
                item!!,
                timeOfDay ?: TimeOfDay.allDay()
            )
            // Priority is stored as an int and read through Priority.fromIntValue, defaulting to
            // MEDIUM. Schema 4 keeps notes as FormattedTextStoringDataSerializable JSON: textNote
            // is parsed whenever it is non-null, while comment is parsed only when it is not
            // blank, and a missing value becomes empty text.
            DateSchedulerType.CALENDAR_SESSION -> ScheduledDateItemSchema4.CalendarSession(
                id,
                metaData.toEntityMetaData(),
                order,
                sessionInfo,
                getOrganizers(),
                swatches,
                state,
                priority?.let { Priority.fromIntValue(it) } ?: Priority.MEDIUM,
                planningItem,
                completableState!!,
                customTitle,
                subTasks,
                timeOfDay ?: TimeOfDay.allDay(),
                textNote?.let { parse(FormattedTextStoringDataSerializable.serializer(), it).toFormattedText() } ?: FormattedText.empty(),
                comment?.takeIf { it.isNotBlank() }?.let { parse(FormattedTextStoringDataSerializable.serializer(), it).toFormattedText() } ?: FormattedText.empty(),
                noteMedias,
                commentMedias,
                timeSpent,
                reminderTimes ?: emptyList(),
                onGoogleCalendarData.parse(OnGoogleCalendarDataSerializable.serializer()) {
                    it.toOnGoogleCalendarData()
                },
                date,
                schedulingDate!!,
                participants.parseList(EventParticipantSerializable.serializer()) {
                    it.toEventParticipant()
                },
                needUpdateGoogleCalendar ?: false,
                addToTimeline ?: false
            )
            // A day theme requires both date and dayTheme; the cast on sessionInfo is the same as
            // for reminders.
            DateSchedulerType.DAY_THEME -> ScheduledDateItemSchema4.DayTheme(
                id,
                metaData.toEntityMetaData(),
                order,
                sessionInfo as ScheduledDateItemSessionInfo.Base?,
                date!!,
                state,
                dayTheme!!
            )
        }.toSchema5(encryptionShouldEncrypt).let {
            // The schema-4 object is converted to the current entity by toSchema5 before wrapping,
            // so this path makes no database read.
            singleOf(it)
        }
    } else if (metaData.schema == 5 || metaData.schema == 6) {
        val sessionInfo = sessionInfo?.ensurePersisted()
        when (type ?: this@toEntity.sessionInfo?.schedulerType ?: DateSchedulerType.CALENDAR_SESSION) {
            DateSchedulerType.REMINDER -> ScheduledDateItem.Reminder(
                id,
                metaData.toEntityMetaData(),
                order,
                sessionInfo as ScheduledDateItemSessionInfo.Base?,
                state,
                date!!,
                schedulingDate!!,
                item!!,
                timeOfDay ?: TimeOfDay.allDay()
            )
            DateSchedulerType.CALENDAR_SESSION -> ScheduledDateItem.CalendarSession(
                id,
                metaData.toEntityMetaData(),
                order,
                sessionInfo,
                getOrganizers(),
                swatches,
                state,
                priority?.let { Priority.fromIntValue(it) } ?: Priority.MEDIUM,
                if (metaData.schema == 5) {
                    planningItem?.toItem(TaskModel)
                } else {
                    parent?.let { ItemSerializable.parse(it).toItem() }
                },
                completableState!!,
                customTitle,
                subTasks,
                timeOfDay ?: TimeOfDay.allDay(),
                note?.takeIf { it.isNotBlank() }?.let { parse(RichContentSerializable.serializer(), it).toRichContent() } ?: RichContent.empty(),
                comment2?.takeIf { it.isNotBlank() }?.let { parse(RichContentSerializable.serializer(), it).toRichContent() } ?: RichContent.empty(),
                timeSpent,
                reminderTimes ?: emptyList(),
                onGoogleCalendarData.parse(OnGoogleCalendarDataSerializable.serializer()) {
                    it.toOnGoogleCalendarData()
                },
                date,
                schedulingDate!!,
                participants.parseList(EventParticipantSerializable.serializer()) {
                    it.toEventParticipant()
                },
                needUpdateGoogleCalendar ?: false,
                addToTimeline ?: false
            )
            DateSchedulerType.DAY_THEME -> ScheduledDateItem.DayTheme(
                id,
                metaData.toEntityMetaData(),
                order,
                sessionInfo as ScheduledDateItemSessionInfo.Base?,
                date!!,
                state,
                dayTheme!!
            )
        }.let {
            singleOf(it)
        }
    } else {
        // Schemas above 6 are rejected synchronously.
        throw IllegalArgumentException()
    }
}

/**
 * Always writes the current layout, passing arguments by position, so their order must match the
 * constructor of ScheduledDateItemStoringData. The literal empty title, default scheduling info,
 * nulls and empty lists fill columns that this writer leaves unused. Organizers are split into
 * non-place and place lists. A null state is stored as InEffect. Google Calendar data is stored
 * both as JSON and as separate calendarId and eventId values. Blank note or comment is stored as
 * null, which toEntity reads back as empty RichContent.
 */
fun ScheduledDateItem.toStoringData(): ScheduledDateItemStoringData {
    // Apart from id, metaData and timeOfDayOrNull, every stored value is read from this data
    // object.
    val data = toData()
    return ScheduledDateItemStoringData(
        id,
        metaData.toStoringEntityMetaData(ScheduledDateItemModel),
        "", //leave it empty
        data.order,
        data.swatches,
        data.organizers.filterOutPlaces(),
        data.organizers.places,
        ScheduledItemSchedulingInfo.defaultValue(),
        data.sessionInfo?.ensurePersisted(),
        data.item,
        timeOfDayOrNull,
        data.reminderTimes,
        data.state ?: CalendarItemState.InEffect,
        data.date,
        null,
        null,
        data.dayTheme,
        null,
        data.subtasks,
        null,
        null,
        emptyList(),
        emptyList(),
        data.timeSpent,
        data.customTitle,
        null,
        data.onGoogleCalendarData?.toSerializable()?.stringify(),
        data.onGoogleCalendarData?.calendarId,
        data.onGoogleCalendarData?.eventId,
        null,
        data.parent?.toSerializable()?.stringify(),
        data.participants.stringify(EventParticipantSerializable.serializer()) {
            // Each participant is turned into its serializable form and the list is stringified
            // together; toEntity reverses this with parseList.
            it.toSerializable()
        },
        data.schedulingDate,
        data.completableState,
        data.type,
        data.needUpdateGoogleCalendar,
        data.priority?.intValue,
        data.addToTimeline,
        data.note.takeIf { !it.isBlank() }?.toSerializable()?.stringify(),
        data.comment.takeIf { !it.isBlank() }?.toSerializable()?.stringify()
    )
}

/**
 * Maps the stored session info to the base identifier of its session. Auto and Anticipated both
 * give Auto(scheduler, date), Custom uses this record's own id, Derived reuses the base it
 * carries, and a null or other session info gives null.
 */
val ScheduledDateItemStoringData.base: ScheduledDateItemIdentifier.Base?
    get() {
        return when (val sessionInfo = sessionInfo) {
            is ScheduledDateItemSessionInfo.Base.Persisted.Auto -> {
                ScheduledDateItemIdentifier.Base.Auto(sessionInfo.scheduler, sessionInfo.date)
            }
            is ScheduledDateItemSessionInfo.Base.Persisted.Custom -> {
                ScheduledDateItemIdentifier.Base.Custom(id)
            }
            is ScheduledDateItemSessionInfo.Base.Anticipated -> {
                ScheduledDateItemIdentifier.Base.Auto(sessionInfo.scheduler, sessionInfo.date)
            }
            is ScheduledDateItemSessionInfo.Derived -> sessionInfo.base
            else -> null
        }
    }


/**
 * For reminders, loads the scheduler and copies the item from its deprecated reminder item info.
 * If the scheduler is missing, is not a DateSchedulerStoringData, or has no item info, the
 * placeholder "empty" timeline record is used instead. Item info of another kind makes the cast
 * throw. Reminders get the encryption flag here; completables keep their metaData unchanged, and
 * toSchema4 sets the flag for both. Completables are wrapped without any database access.
 */
private fun ScheduledDateItemSchema2.toSchema3(
    localDatabase: LocalDatabase,
    encryptionShouldEncrypt: Boolean
): Single<ScheduledDateItemSchema3> {

    return when (scheduleInfo.itemType) {
        // The as? cast together with ?. below handles both a null result and a stored entity that
        // is not a DateSchedulerStoringData.
        DateSchedulerItemTypeSchema1.REMINDER -> singleFromCoroutine { localDatabase.get(
            scheduleInfo.scheduler.toItem(DateSchedulerModel)
        ) }.notNull().asSingleOfNullable<EntityStoringData<out DateScheduler>>().map {
            ScheduledDateItemSchema3.Reminder(
                id,
                metaData.copy(encryption = encryptionShouldEncrypt),
                title,
                order,
                scheduleInfo,
                timeOfDay,
                reminderTimes,
                state,
                date,
                span,
                (it as? DateSchedulerStoringData)?.itemInfo?.let {
                    (it as DateSchedulerItemInfoDeprecated.Reminder).item
                } ?: "empty".toItem(TimelineRecordModel)
            )
        }
        DateSchedulerItemTypeSchema1.COMPLETABLE -> singleOf(
            ScheduledDateItemSchema3.Completable(
                id,
                metaData,
                title,
                order,
                scheduleInfo,
                timeOfDay,
                reminderTimes,
                state,
                date,
                span,
                modifier
            )
        )
        else -> throw IllegalArgumentException()
    }
}

/**
 * Rebuilds old scheduling info as session info of the same kind, with the scheduler type taken
 * from the item type's schema-2 name. After ensurePersisted, the result is kept only if the
 * identifier it derives for this item has the item's own id as its storingId. Otherwise the item
 * falls back to a Custom session with the same scheduler and type, whose base identifier (see
 * base) is the item id itself, so the stored id and the derived identifier stay in step. The cast
 * to Base throws if ensurePersisted returns another kind.
 */
private fun ScheduledItemSchedulingInfo.toSessionInfo(
    scheduledDateItem: String
): ScheduledDateItemSessionInfo.Base {
    // Schema 2 names the same three kinds as the session info's DateSchedulerType.
    val type = DateSchedulerType.valueOf(itemType.toSchema2().name)
    val sessionInfo: ScheduledDateItemSessionInfo.Base = (when (this) {
        is ScheduledItemSchedulingInfo.Persisted.Auto -> ScheduledDateItemSessionInfo.Base.Persisted.Auto(
            scheduler,
            type,
            date
        )
        is ScheduledItemSchedulingInfo.Persisted.Custom -> ScheduledDateItemSessionInfo.Base.Persisted.Custom(
            scheduler,
            type
        )
        is ScheduledItemSchedulingInfo.Anticipated -> ScheduledDateItemSessionInfo.Base.Anticipated(
            scheduler,
            type,
            date
        )
    }.ensurePersisted() as ScheduledDateItemSessionInfo.Base)
        .takeIf {
            it.getIdentifier(scheduledDateItem).storingId == scheduledDateItem
        } ?: ScheduledDateItemSessionInfo.Base.Persisted.Custom(
        scheduler, type
    )
    return sessionInfo
}

/**
 * Loads the item's scheduler by getScheduler() and builds the schema-4 variant. The date of both
 * variants comes from getActualDate(), and the scheduling date is derived from that date. A
 * reminder takes its time of day from the scheduler, then from the item, then all day; a
 * completable becomes a calendar session.
 */
internal fun ScheduledDateItemSchema3.toSchema4(
    localDatabase: LocalDatabase,
    encryptionShouldEncrypt: Boolean
): Single<ScheduledDateItemSchema4> {

    return singleFromCoroutine { localDatabase.get(getScheduler().toItem(DateSchedulerModel)) }.notNull()
        .map {
            // Throws ClassCastException if the entity stored under the scheduler id is not a
            // DateSchedulerStoringData.
            it as DateSchedulerStoringData
        }.asSingleOfNullable<DateSchedulerStoringData>()
        .map { dateScheduler ->
            when (this) {
                is ScheduledDateItemSchema3.Reminder -> ScheduledDateItemSchema4.Reminder(
                    id,
                    metaData.copy(encryption = encryptionShouldEncrypt),
                    order,
                    scheduleInfo.toSessionInfo(id),
                    state,
                    getActualDate(),
                    getActualDate().toSchedulingDate(),
                    item,
                    dateScheduler?.timeOfDay ?: timeOfDay ?: TimeOfDay.allDay()
                )
                is ScheduledDateItemSchema3.Completable -> {
                    // Each field takes the per-date modifier first, then the scheduler's item
                    // info (time of day and reminder times: the scheduler's, then the item's own),
                    // then an empty or default value. The cast throws if the scheduler holds
                    // non-calendar-session item info.
                    val itemInfo =
                        dateScheduler?.itemInfo as DateSchedulerItemInfoDeprecated.CalendarSession?
                    ScheduledDateItemSchema4.CalendarSession(
                        id,
                        metaData.copy(encryption = encryptionShouldEncrypt),
                        order,
                        scheduleInfo.toSessionInfo(id),
                        modifier?.organizers ?: itemInfo?.organizers ?: emptyList(),
                        modifier?.swatch ?: itemInfo?.swatch ?: run {
                            // Neither the modifier nor the scheduler supplies a swatch, so the
                            // migrated session has no swatch and the case is logged.
                            loge { "scheduledDateItem toSchema4: null swatch, scheduler: $dateScheduler" }
                            null
                        },
                        state,
                        Priority.MEDIUM,
                        task = MigrateToSchema11.planningItemIdFromScheduledDateItem(id),
                        completableState = when (state) {
                            // This when covers every CalendarItemState: an item still in effect
                            // becomes due, and a dismissed one counts as completed.
                            CalendarItemState.InEffect -> CompletableItemState.OnDue
                            CalendarItemState.Dismissed -> CompletableItemState.Ended.Completed
                        },
                        customTitle = null,
                        subtasks = modifier?.completableItems
                            ?: itemInfo?.baseSession?.subtasks?.map { it.toCompletableItem() }
                            ?: emptyList(),
                        timeOfDay = modifier?.timeOfDay ?: dateScheduler?.timeOfDay ?: this.timeOfDay
                        ?: TimeOfDay.allDay(),
                        textNote = modifier?.textNote?.let { FormattedText.fromPlainText(it) } ?: itemInfo?.baseSession?.textNote
                            ?: FormattedText.empty(),
                        comment = FormattedText.empty(),
                        // The base session keeps bare media ids (photos of this generation).
                        noteMedias = modifier?.medias ?: itemInfo?.baseSession?.medias?.map { it.toItem(PhotoModel) }
                            ?: emptyList(),
                        commentMedias = emptyList(),
                        timeSpent = TimeSpent.empty(),
                        reminderTimes = modifier?.reminderTimes ?: dateScheduler?.reminderTimes ?: this.reminderTimes
                        ?: emptyList(),
                        onGoogleCalendarData = null,
                        date = getActualDate(),
                        schedulingDate = getActualDate().toSchedulingDate(),
                        participants = emptyList(),
                        needUpdateGoogleCalendar = false,
                        addToTimeline = false
                    )
                }
            }

        }
}

/**
 * Converts schema-4 items to the current entity with no database access. Each variant copies its
 * fields unchanged except for setting encryption from encryptionShouldEncrypt.
 */
internal fun ScheduledDateItemSchema4.toSchema5(
    encryptionShouldEncrypt: Boolean
): ScheduledDateItem {
    return when (this) {
        is ScheduledDateItemSchema4.Reminder -> {
            ScheduledDateItem.Reminder(
                id,
                metaData.copy(encryption = encryptionShouldEncrypt),
                order,
                sessionInfo,
                state,
                date,
                schedulingDate,
                item,
                timeOfDay
            )
        }
        is ScheduledDateItemSchema4.CalendarSession -> {
            // The task id becomes a TaskModel item, with null kept as null. Note and comment each
            // become RichContent built from the formatted text plus the ids of its own media list.
            ScheduledDateItem.CalendarSession(
                id,
                metaData.copy(encryption = encryptionShouldEncrypt),
                order,
                sessionInfo,
                organizers,
                swatch,
                state,
                priority,
                task?.toItem(TaskModel),
                completableState,
                customTitle,
                subtasks,
                timeOfDay,
                textNote.toRichContent(noteMedias.map { it.id }),
                comment.toRichContent(commentMedias.map { it.id }),
                timeSpent,
                reminderTimes,
                onGoogleCalendarData,
                date,
                schedulingDate,
                participants,
                needUpdateGoogleCalendar,
                addToTimeline
            )
        }
        is ScheduledDateItemSchema4.DayTheme -> {
            ScheduledDateItem.DayTheme(
                id,
                metaData.copy(encryption = encryptionShouldEncrypt),
                order,
                sessionInfo,
                date,
                state,
                dayTheme
            )
        }
    }

}

/**
 * Gives a child id its stored string: a plain Id is used as it is, and an OfDate id is its parent
 * with the date appended by appendWithDate.
 */
private val ChildEntityId.storingId: String
    get() {
        return when (this) {
            is ChildEntityId.Id -> this.id
            is ChildEntityId.OfDate -> this.parent.appendWithDate(date)
        }
    }
