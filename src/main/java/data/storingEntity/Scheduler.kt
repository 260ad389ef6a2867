/*
 * Converts scheduler entities to and from their stored rows. toStoringData flattens a Scheduler
 * into SchedulerStoringData, serializing item info, repeat schedule, overdue policy, parent and
 * starting date as JSON strings. toEntity dispatches on metaData.schema: schema-7 rows are parsed
 * straight into Scheduler subtypes through the private getters, while schema 0–6 rows are first
 * lifted into the SchedulerSchema6 shape (2→3→6 or built directly), then their old repeat is
 * turned into a RepeatSchedule anchored on the newest scheduled item's date and mapped onto
 * current Scheduler types. For legacy internal calendar sessions with derived sessions, toEntity
 * also writes new scheduler rows to the local database, so reading such a row has side effects.
 */
package data.storingEntity

import component.factory.SchedulerFactory
import component.schedule.EndPolicy
import component.schedule.OverduePolicy
import component.schedule.RepeatException
import component.schedule.RepeatSchedule

import data.parse
import data.parseList
import data.repository.QuerySpec
import data.storingProperty.CalendarSessionInfoSchema2
import data.storingProperty.CalendarSessionInfoStoringDataSerializable
import data.storingProperty.TaskRepeatInfoStoringDataSerializable
import data.storingProperty.toSchema3
import data.storingProperty.toStoringDataSerializable

import entity.Entity
import entity.EntityMetaData
import entity.Organizer
import entity.Scheduler
import entity.TimeOfDay
import entity.Tracker
import entity.entityData.asPlainText
import entity.entityData.toData
import entity.support.FormattedText
import entity.support.Item
import entity.support.Priority
import entity.support.TaskNote
import entity.support.asPlainText
import entity.support.toItem
import entity.support.dateScheduler.CalendarSessionInfo
import entity.support.dateScheduler.DateSchedulerItemInfoDeprecated
import entity.support.dateScheduler.ScheduledItemSource
import entity.support.dateScheduler.SchedulerType
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.TaskRepeatInfo
import entity.support.dateScheduler.intValue

import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.component.parse as jsonParse
import org.welvitra.diary.core.component.toJsonObject
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toDateTimeDate

import serializable.ItemSerializable
import serializable.OverduePolicySerializable
import serializable.RepeatScheduleSerializable
import serializable.ScheduledItemInfoSerializable
import serializable.SchedulingDateSerializable
import serializable.intValue
import serializable.toRepeatException
import serializable.toSerializable

import support.LocalTime

import utils.NonEmptyList
import utils.filterOutPlaces
import utils.places
import utils.toSchedulingDate

import value.OldRepeat
import value.ScheduledItemInfo
import value.SchedulingSpan
import value.source
import value.toRepeat

/**
 * Parses startingDate as a SchedulingDate; when parsing yields null, the scheduler's creation date
 * is used. The result is cast to SchedulingDate.Date, so a stored starting date of any other
 * SchedulingDate variant makes the cast throw.
 */
private fun SchedulerStoringData.getPerTimeframeStartingDate(metaData: EntityMetaData): SchedulingDate.Date {
    val startDate = startingDate.parse(SchedulingDateSerializable.serializer()) { it.toSchedulingDate() }
    return (startDate ?: metaData.dateCreated.toDateTimeDate().toSchedulingDate()) as SchedulingDate.Date
}

/**
 * Parses the parent column, a JSON ItemSerializable, into an entity Item; used by the schema-7
 * branch of toEntity for calendar sessions, regular reminders and pinned items.
 */
private fun SchedulerStoringData.getParent(): Item<Entity>? {
    return parent.parse(ItemSerializable.serializer()) { it.toItem() }
}

/**
 * Parses itemInfo1, written by toStoringData, into ScheduledItemInfo. The schema-7 branch of
 * toEntity casts the result to the variant matching the type column, so a null or mismatched
 * result makes that cast throw.
 */
private fun SchedulerStoringData.getScheduledDateItemInfo(): ScheduledItemInfo? {
    return itemInfo1.parse(ScheduledItemInfoSerializable.serializer()) { it.toScheduledItemInfo() }
}

/**
 * A null repeat1 yields null without parsing, meaning a non-repeating scheduler.
 */
private fun SchedulerStoringData.getRepeatSchedule(): RepeatSchedule? {
    return repeat1?.let { it.parse(RepeatScheduleSerializable.serializer()) { it.toRepeatSchedule() } }
}

/**
 * Returns the legacy repeat column unchanged; only the schema 0–6 branches read it, and it is
 * later converted into a RepeatSchedule.
 */
private fun SchedulerStoringData.getOldRepeat(): OldRepeat? {
    return repeat
}

/**
 * For schema-7 rows planningItemInfo holds the serialized overdue policy (toStoringData writes it
 * there); schema-3 rows store TaskRepeatInfo JSON in the same column, which is why this getter is
 * used only in the schema-7 branch.
 */
private fun SchedulerStoringData.getOverduePolicy(): OverduePolicy? {
    return planningItemInfo?.let { it.parse(OverduePolicySerializable.serializer()) { it.toOverduePolicy() } }
}


/**
 * Produces a row in the layout read by the schema-7 branch of toEntity: item info, repeat, overdue
 * policy, parent and starting date go into JSON string columns. Legacy columns such as title,
 * timeOfDay, reminderTimes, priority, baseSession and derivedSessions are left empty or null.
 */
fun Scheduler.toStoringData(): SchedulerStoringData {
    // Shadows the entity's type with its integer code, which toEntity decodes with
    // SchedulerType.fromIntValueOrDefault.
    val type = type.intValue
    // The entity each item-info variant points at, stored separately in itemInfo_item. Calendar
    // sessions, regular reminders and external calendars point at none, so they store null; a
    // pinned item's content is already an Item and is used as is.
    val createdItem: Item<*>? = when (val info = itemInfo) {
        is ScheduledItemInfo.DayTheme -> info.theme.toItem(DayThemeInfoModel)
        is ScheduledItemInfo.Planner.CalendarSession -> null
        is ScheduledItemInfo.Planner.Reminder.Regular -> null
        is ScheduledItemInfo.Planner.Reminder.HabitRecord -> info.habit.toItem(HabitModel)
        is ScheduledItemInfo.Tracker -> info.tracker.toItem(TrackerModel)
        is ScheduledItemInfo.Planner.PinnedItem -> info.content
        is ScheduledItemInfo.Planner.ExternalCalendar -> null
    }
    // Organizers are split into labels (everything but places) and places. The denormalized
    // columns dayTheme, calendarId, calendarAccessRole, calendarIsPrimary and sync are filled
    // through as? casts, so they are null unless itemInfo is the matching variant;
    // calendarIsPrimary is set only for the Google external calendar variant.
    return SchedulerStoringData(
        id = id,
        metaData = metaData.toStoringEntityMetaData(SchedulerModel),
        title = "",
        order = order,
        labels = allOrganizers.filterOutPlaces(),
        places = allOrganizers.places,
        state = state,
        timeOfDay = null,
        itemInfo1 = itemInfo.toSerializable().stringify(),
        itemInfo_intValue = itemInfo.intValue,
        itemInfo_item = createdItem?.toSerializable()?.stringify(),
        repeat1 = repeat?.toSerializable()?.stringify(),
        type = type,
        source = itemInfo.source.intValue,
        dayTheme = (itemInfo as? ScheduledItemInfo.DayTheme)?.theme,
        reminderTimes = emptyList(),
        calendarId = (itemInfo as? ScheduledItemInfo.Planner.ExternalCalendar)?.calendarId,
        calendarDescription = null,
        calendarAccessRole = (itemInfo as? ScheduledItemInfo.Planner.ExternalCalendar)?.calendarAccessRole,
        calendarIsDeleted = null,
        calendarIsPrimary = (itemInfo as? ScheduledItemInfo.Planner.ExternalCalendar.Google)?.calendarIsPrimary,
        calendarOriginalApiData = null,
        planningItemInfo = overduePolicy?.toSerializable()?.stringify(),
        sync = (itemInfo as? ScheduledItemInfo.Planner.ExternalCalendar)?.sync,
        priority = null,
        parent = parent?.toSerializable()?.stringify(),
        baseSession = null,
        derivedSessions = null,
        startingDate = perTimeframeStartingDate.toSerializable().stringify()
    )
}

/**
 * Lifts a schema 0–2 scheduler into the schema-3 shape and sets the encryption flag on its
 * metadata. A reminder keeps its item. A calendar session becomes an internal session whose task
 * info is built from its title, organizers and swatch with one default note, and the
 * scheduler-level timeOfDay and reminderTimes move into the base session. Any other item info
 * throws IllegalArgumentException; toEntity's schema 0–2 branch only ever builds a Reminder item
 * info, so only the reminder path is reached from there.
 */
private fun SchedulerSchema2.toSchema3(shouldEncrypt: Boolean): SchedulerSchema3 {
    return when (itemInfo) {
        is DateSchedulerItemInfoDeprecated.Reminder -> {
            // Reminder fields map one to one; only metadata is copied with the encryption flag.
            SchedulerSchema3.Reminder(
                id = id,
                metaData = metaData.copy(encryption = shouldEncrypt),
                order = order,
                state = state,
                repeat = repeat,
                reminderTimes = reminderTimes,
                timeOfDay = timeOfDay,
                item = itemInfo.item
            )
        }
        is DateSchedulerItemInfoDeprecated.CalendarSession -> {
            // Schema 2 held one session per scheduler, so derivedSessions starts empty.
            SchedulerSchema3.CalendarSession.Internal(
                id = id,
                metaData = metaData.copy(encryption = shouldEncrypt),
                order = order,
                state = state,
                repeat = repeat,
                taskInfo = TaskRepeatInfo(
                    title = itemInfo.title, notes = listOf(TaskNote.newDefault()),
                    organizers = itemInfo.organizers, swatch = itemInfo.swatch
                ),
                baseSession = itemInfo.baseSession.copy(timeOfDay = timeOfDay, reminderTimes = reminderTimes),
                derivedSessions = emptyList()
            )
        }
        else -> throw IllegalArgumentException()
    }
}

/**
 * Lifts a schema-3 scheduler into the schema-6 shape. Internal calendar sessions are the only case
 * that changes data: their sessions are converted and, when task info exists, merged with it, and
 * scheduler-level organizers are derived from the sessions. The other variants copy their fields,
 * with Google calendars getting empty organizers and a null defaultBlock.
 */
private fun SchedulerSchema3.toSchema6(shouldEncrypt: Boolean): SchedulerSchema6 {
    return when (this) {
        is SchedulerSchema3.CalendarSession.Internal -> {

            // Declared without a value because each branch of the if below assigns both exactly
            // once.
            val baseSchema6: CalendarSessionInfo.Repeat.Base
            val derivedSchema6: List<CalendarSessionInfo.Repeat.Derived>

            // Without task info each session converts on its own; with it, every session has the
            // task's title, organizers, swatch and note merged in through migrateSessionInfo. The
            // casts assume the base stays a Base and each derived session stays a Derived;
            // otherwise they throw.
            if (taskInfo == null) {
                baseSchema6 = baseSession.toSchema3() as CalendarSessionInfo.Repeat.Base
                derivedSchema6 = derivedSessions.map { it.toSchema3() as CalendarSessionInfo.Repeat.Derived }
            } else {
                baseSchema6 = migrateSessionInfo(baseSession, taskInfo) as CalendarSessionInfo.Repeat.Base
                derivedSchema6 = derivedSessions.map { migrateSessionInfo(it, taskInfo) as CalendarSessionInfo.Repeat.Derived }
            }

            // Scheduler organizers are the union of the base and all derived session organizers,
            // with first occurrences kept in order. Example: base [A, B] and one derived [B, C]
            // give [A, B, C].
            SchedulerSchema6.CalendarSession.Internal(
                id = id,
                metaData = metaData,
                order = order,
                state = state,
                repeat = repeat,
                organizers =
                (baseSchema6.organizers + derivedSchema6.flatMap { it.organizers }).distinct(),
                baseSession = baseSchema6,
                derivedSessions = derivedSchema6
            )
        }
        is SchedulerSchema3.CalendarSession.GoogleCalendar -> {
            // Google calendar sessions had no organizers or default block in schema 3, so they get
            // an empty list and null.
            SchedulerSchema6.CalendarSession.GoogleCalendar(
                id = id,
                metaData = metaData,
                order = order,
                state = state,
                repeat = repeat,
                organizers = emptyList(),
                title = title,
                priority = priority,
                sync = sync,
                calendarId = calendarId,
                calendarDescription = calendarDescription,
                calendarAccessRole = calendarAccessRole,
                calendarIsDeleted = calendarIsDeleted,
                calendarIsPrimary = calendarIsPrimary,
                calendarOriginalApiData = calendarOriginalApiData,
                swatch = swatch,
                defaultBlock = null
            )
        }
        is SchedulerSchema3.DayTheme -> {
            SchedulerSchema6.DayTheme(
                id = id,
                metaData = metaData,
                order = order,
                state = state,
                repeat = repeat,
                dayTheme = dayTheme
            )
        }
        is SchedulerSchema3.Reminder -> {
            SchedulerSchema6.Reminder(
                id = id,
                metaData = metaData,
                order = order,
                state = state,
                repeat = repeat,
                item = item,
                reminderTimes = reminderTimes,
                timeOfDay = timeOfDay
            )
        }
    }
}

/**
 * Folds task-level info into one session. The title becomes the task title plus " - " and the
 * session's customTitle when that is set; "Run" with customTitle "Morning" gives "Run - Morning",
 * and with none gives "Run". Organizers are the task's followed by the session's, with duplicates
 * removed. The task swatch wins over the session's. addToTimeline is forced to true.
 */
private fun migrateSessionInfo(sessionInfo: CalendarSessionInfoSchema2, taskInfo: TaskRepeatInfo): CalendarSessionInfo {
    val storingJson = sessionInfo.toStoringDataSerializable()
    // The note is replaced only when the task's first note is Private and its plain text is
    // non-blank: the result is that text, a newline, then the session note's plain text, rebuilt
    // as plain FormattedText so the session note's formatting is dropped. In every other case the
    // session's own note is kept.
    return storingJson.copy(
        title = taskInfo.title + if (sessionInfo.customTitle == null) "" else " - ${sessionInfo.customTitle}",
        customOrganizers = (taskInfo.organizers + sessionInfo.organizers).distinct().map { it.toSerializable() },
        customSwatch = (taskInfo.swatch ?: sessionInfo.swatch)?.toSerializable(),
        textNote = taskInfo.notes.firstOrNull().let { if (it is TaskNote.Private) it else null }?.body
            ?.asPlainText()?.let { if (it.isBlank()) null else it }
            ?.let { FormattedText.fromPlainText(it + "\n" + sessionInfo.textNote.asPlainText).toStoringDataSerializable() }
            ?: sessionInfo.textNote.toStoringDataSerializable(),
        addToTimeline = true
    ).toCalendarSessionInfo()
}

/**
 * Reduces a repeat schedule to what a day-theme scheduler keeps. Repeats pass through unchanged.
 * Exclusions of type DaysWithBlock and DaysOfTheme are removed. A CompletionCount end policy
 * becomes NoEnding, and any other end policy is kept.
 */
private fun safeForThemeScheduler(schedule: RepeatSchedule): RepeatSchedule {
    val repeats = schedule.repeats
    val exclusions = schedule.exclusions.filter { it !is RepeatException.DaysWithBlock && it !is RepeatException.DaysOfTheme }
    val endPolicy = schedule.endPolicy.let { if (it is EndPolicy.CompletionCount) null else it }
        ?: EndPolicy.NoEnding
    return RepeatSchedule(
        repeats = repeats,
        exclusions = exclusions,
        endPolicy = endPolicy
    )
}

/**
 * Rebuilds a Scheduler from a stored row of any schema from 0 to 7. Schema 7 returns from inside
 * its branch; every older schema is first brought to the SchedulerSchema6 shape and then converted
 * below. Returns null only when a legacy reminder's item can't be loaded as a Tracker. Missing
 * required columns hit a !! and throw, and an unknown schema throws IllegalArgumentException.
 */
suspend fun SchedulerStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): Scheduler? {
    // Assigned in each branch for schemas 0–6; the schema-7 branch always returns and the else
    // branch throws, so the value is definitely set before the conversion below.
    val schemaSchedulerSchema6: SchedulerSchema6
    when (metaData.schema.toInt()) {
        // Schema 0–2 rows are all treated as reminders. A missing item becomes a placeholder
        // Item(TimelineRecordModel, "empty"), the span is one day, and a missing timeOfDay becomes
        // all day.
        0, 1, 2 -> {
            schemaSchedulerSchema6 =
                SchedulerSchema2(
                    id = id,
                    metaData = metaData.toEntityMetaData(),
                    title = title,
                    order = order,
                    state = state!!,
                    itemInfo = DateSchedulerItemInfoDeprecated.Reminder(item = this.item ?: Item(TimelineRecordModel, "empty")),
                    repeat = getOldRepeat(),
                    itemSpan = SchedulingSpan.Days(1),
                    timeOfDay = timeOfDay ?: TimeOfDay.allDay(),
                    reminderTimes = reminderTimes
                ).toSchema3(encryptionShouldEncrypt).toSchema6(encryptionShouldEncrypt)
        }
        // Schema-3 rows are built in the schema-3 shape and then lifted with toSchema6.
        3 -> {
            schemaSchedulerSchema6 = when (SchedulerTypeSchema6.fromIntValueOrDefault(type)) {
                SchedulerTypeSchema6.REMINDER -> {
                    // Checked before building so the failure is logged with the scheduler id;
                    // without it the item!! below would throw without a log entry.
                    if (this.item == null) {
                        val message = "item null for reminder dateScheduler: $id"
                        loge { message }
                        throw IllegalArgumentException(message)
                    }
                    SchedulerSchema3.Reminder(
                        id = id,
                        metaData = metaData.toEntityMetaData(),
                        order = order,
                        state = state!!,
                        repeat = getOldRepeat(),
                        timeOfDay = timeOfDay
                            ?: TimeOfDay.allDay(),
                        reminderTimes = reminderTimes,
                        item = item!!
                    )
                }
                SchedulerTypeSchema6.CALENDAR_SESSION -> {
                    when (ScheduledItemSource.fromIntValueOrDefault(source)) {
                        ScheduledItemSource.INTERNAL -> {
                            // In schema 3 planningItemInfo holds the TaskRepeatInfo JSON; a null
                            // or blank value means no task info, so toSchema6 converts the
                            // sessions without merging.
                            val taskInfo = planningItemInfo
                                ?.let { if (it.isBlank()) null else it }
                                ?.let { jsonParse(TaskRepeatInfoStoringDataSerializable.serializer(), it).toTaskRepeatInfo(null) }
                            SchedulerSchema3.CalendarSession.Internal(
                                id = id,
                                metaData = metaData.toEntityMetaData(),
                                order = order,
                                state = state!!,
                                repeat = getOldRepeat(),
                                taskInfo = taskInfo,
                                baseSession = jsonParse(CalendarSessionInfoStoringDataSerializable.serializer(), baseSession!!).toSchema2() as CalendarSessionInfoSchema2.Base,
                                derivedSessions = derivedSessions.parseList(CalendarSessionInfoStoringDataSerializable.serializer()) {
                                    it.toSchema2() as CalendarSessionInfoSchema2.Derived
                                }
                            )
                        }
                        // Priority falls back to MEDIUM when it is missing or
                        // Priority.fromIntValue returns null, sync defaults to true and a missing
                        // description becomes an empty string. Calendar id, access role, deleted
                        // and primary flags and the original API data are required.
                        ScheduledItemSource.EXTERNAL -> {
                            SchedulerSchema3.CalendarSession.GoogleCalendar(
                                id = id,
                                metaData = metaData.toEntityMetaData(),
                                order = order,
                                state = state!!,
                                repeat = getOldRepeat(),
                                title = title,
                                priority = priority?.let { Priority.fromIntValue(it) ?: Priority.MEDIUM } ?: Priority.MEDIUM,
                                sync = sync ?: true,

                                calendarId = calendarId!!,
                                calendarDescription = calendarDescription ?: "",
                                calendarAccessRole = calendarAccessRole!!,
                                calendarIsDeleted = calendarIsDeleted!!,
                                calendarIsPrimary = calendarIsPrimary!!,
                                calendarOriginalApiData = calendarOriginalApiData!!.toJsonObject(),
                                swatch = swatches
                            )
                        }
                    }
                }
                // A day-theme row must carry its dayTheme; without it the !! throws.
                SchedulerTypeSchema6.DAY_THEME -> {
                    SchedulerSchema3.DayTheme(
                        id = id,
                        metaData = metaData.toEntityMetaData(),
                        order = order,
                        state = state!!,
                        repeat = getOldRepeat(),
                        dayTheme = dayTheme!!
                    )
                }

            }.toSchema6(encryptionShouldEncrypt)

        }
        // Schema 4–6 rows are already in the schema-6 shape, so they are built directly without
        // toSchema6.
        4, 5, 6 -> {
            schemaSchedulerSchema6 = when (SchedulerTypeSchema6.fromIntValueOrDefault(type)) {
                SchedulerTypeSchema6.REMINDER -> {
                    if (this.item == null) {
                        val message = "item null for reminder dateScheduler: $id"
                        loge { message }
                        throw IllegalArgumentException(message)
                    }
                    SchedulerSchema6.Reminder(
                        id = id,
                        metaData = metaData.toEntityMetaData(),
                        order = order,
                        state = state!!,
                        repeat = getOldRepeat(),
                        timeOfDay = timeOfDay
                            ?: TimeOfDay.allDay(),
                        reminderTimes = reminderTimes,
                        item = item!!
                    )
                }
                SchedulerTypeSchema6.CALENDAR_SESSION -> {
                    when (ScheduledItemSource.fromIntValueOrDefault(source)) {
                        ScheduledItemSource.INTERNAL -> {
                            val derivedSched6 = derivedSessions.parseList(CalendarSessionInfoStoringDataSerializable.serializer()) {
                                it.toCalendarSessionInfo() as CalendarSessionInfo.Repeat.Derived
                            }
                            val baseSched6 = jsonParse(CalendarSessionInfoStoringDataSerializable.serializer(), baseSession!!)
                                .toCalendarSessionInfo() as CalendarSessionInfo.Repeat.Base
                            // The owning organizer was stored differently per schema: schema 4
                            // kept a task id in the task column, schema 5 kept a parent Item as
                            // JSON, and schema 6 keeps none here.
                            val organizer: Item<Organizer>? = when (metaData.schema.toInt()) {
                                4 -> task?.let { it.toItem(TaskModel) }
                                5 -> parent?.let { ItemSerializable.parse(it).toItem() }
                                else -> null
                            }
                            // Inside this branch the schema is 4, 5 or 6, so the !in 0..5 test
                            // holds only for schema 6. For schemas 4 and 5 the organizer, when
                            // present, is appended to every session. Example: schema 5, organizer
                            // T, base [A], one derived [A, B] give base [A, T], derived [A, B, T]
                            // and scheduler organizers [T, A, B]. Schema 6 keeps its sessions and
                            // stored organizers as they are.
                            SchedulerSchema6.CalendarSession.Internal(
                                id = id,
                                metaData = metaData.toEntityMetaData(),
                                order = order,
                                state = state!!,
                                repeat = getOldRepeat(),
                                baseSession = if (metaData.schema.toInt() !in 0..5) baseSched6 else baseSched6.copy(organizers = baseSched6.organizers + listOfNotNull(organizer)),
                                derivedSessions = if (metaData.schema.toInt() !in 0..5) derivedSched6 else derivedSched6.map { it.copy(organizers = it.organizers  + listOfNotNull(organizer)) },
                                organizers = if (metaData.schema.toInt() !in 4..5) organizers else
                                    (listOfNotNull(organizer) + baseSched6.organizers + derivedSched6.flatMap { it.organizers }).distinct()
                            )
                        }
                        // Unlike the schema-3 path, schema 4–6 Google calendars keep their stored
                        // organizers and defaultBlock.
                        ScheduledItemSource.EXTERNAL -> {
                            SchedulerSchema6.CalendarSession.GoogleCalendar(
                                id = id,
                                metaData = metaData.toEntityMetaData(),
                                order = order,
                                state = state!!,
                                repeat = getOldRepeat(),
                                title = title,
                                priority = priority?.let { Priority.fromIntValue(it) ?: Priority.MEDIUM } ?: Priority.MEDIUM,
                                sync = sync ?: true,
                                calendarId = calendarId!!,
                                calendarDescription = calendarDescription ?: "",
                                calendarAccessRole = calendarAccessRole!!,
                                calendarIsDeleted = calendarIsDeleted!!,
                                calendarIsPrimary = calendarIsPrimary!!,
                                calendarOriginalApiData = calendarOriginalApiData!!.toJsonObject(),
                                swatch = swatches,
                                organizers = organizers,
                                defaultBlock = defaultBlock
                            )
                        }
                    }
                }
                SchedulerTypeSchema6.DAY_THEME -> {
                    SchedulerSchema6.DayTheme(
                        id = id,
                        metaData = metaData.toEntityMetaData(),
                        order = order,
                        state = state!!,
                        repeat = getOldRepeat(),
                        dayTheme = dayTheme!!
                    )
                }

            }
        }
        // Schema 7 is the current layout: the row is parsed directly and returned without querying
        // or writing the database.
        7 -> {
            val metaData = metaData.toEntityMetaData()
            // Parsed once and cast per type below; an item info that does not match the type
            // column makes the cast throw.
            val itemInfo = getScheduledDateItemInfo()
            when (SchedulerType.fromIntValueOrDefault(type)) {
                SchedulerType.CALENDAR_SESSION -> {
                    return Scheduler.CalendarSession(
                        id = id,
                        metaData = metaData,
                        order = order,
                        state = state!!,
                        repeat = getRepeatSchedule(),
                        itemInfo = itemInfo as ScheduledItemInfo.Planner.CalendarSession,
                        organizers = organizers,
                        parent = getParent(),
                        perTimeframeStartingDate = getPerTimeframeStartingDate(metaData),
                        overduePolicy = getOverduePolicy()
                    )
                }
                SchedulerType.REMINDER -> {
                    // Habit-record reminders take their parent from the habit in their item info
                    // and ignore the stored parent. Their overdue policy falls back to
                    // MarkAsDismissed when none is stored. Other reminders keep the stored parent
                    // and policy, which may be null.
                    val itemInfoReminder = itemInfo as ScheduledItemInfo.Planner.Reminder
                    val isHabitRecord = itemInfoReminder is ScheduledItemInfo.Planner.Reminder.HabitRecord
                    val parentLocal =
                        if (isHabitRecord) (itemInfo as ScheduledItemInfo.Planner.Reminder.HabitRecord).habit.toItem(HabitModel) else getParent()
                    return Scheduler.Reminder(
                        id = id,
                        metaData = metaData,
                        order = order,
                        state = state!!,
                        itemInfo = itemInfoReminder,
                        repeat = getRepeatSchedule(),
                        parent = parentLocal,
                        perTimeframeStartingDate = getPerTimeframeStartingDate(metaData),
                        overduePolicy = if (isHabitRecord) (getOverduePolicy() ?: OverduePolicy.MarkAsDismissed) else getOverduePolicy(),
                        organizers = organizers
                    )
                }
                // Pinned items are built with no overdue policy and no organizers.
                SchedulerType.PINNED_ITEM -> {
                    return Scheduler.PinnedItem(
                        id = id,
                        metaData = metaData,
                        order = order,
                        state = state!!,
                        itemInfo = itemInfo as ScheduledItemInfo.Planner.PinnedItem,
                        repeat = getRepeatSchedule(),
                        parent = getParent(),
                        perTimeframeStartingDate = getPerTimeframeStartingDate(metaData)
                    )
                }
                // Trackers are built with no parent, overdue policy or organizers.
                SchedulerType.TRACKER -> {
                    return Scheduler.Tracker(
                        id = id,
                        metaData = metaData,
                        order = order,
                        state = state!!,
                        itemInfo = itemInfo as ScheduledItemInfo.Tracker,
                        repeat = getRepeatSchedule(),
                        perTimeframeStartingDate = getPerTimeframeStartingDate(metaData)
                    )
                }
                // The repeat is run through safeForThemeScheduler, which drops block and theme
                // exclusions and CompletionCount end policies.
                SchedulerType.DAY_THEME -> {
                    val repeat = getRepeatSchedule()
                    return Scheduler.DayTheme(
                        id = id,
                        metaData = metaData,
                        order = order,
                        state = state!!,
                        itemInfo = itemInfo as ScheduledItemInfo.DayTheme,
                        repeat = repeat?.let { safeForThemeScheduler(it) },
                        perTimeframeStartingDate = getPerTimeframeStartingDate(metaData)
                    )
                }
                // External calendars are built with no repeat, starting date or parent.
                SchedulerType.EXTERNAL_CALENDAR -> {
                    return Scheduler.ExternalCalendar(
                        id = id,
                        metaData = metaData,
                        order = order,
                        state = state!!,
                        organizers = organizers,
                        itemInfo = itemInfo as ScheduledItemInfo.Planner.ExternalCalendar
                    )
                }
            }
        }
        else -> throw IllegalArgumentException()
    }

    // The date of the newest scheduled item anchors the converted repeat
    val scheduledItem = localDatabase.query(
        QuerySpec.scheduledItemsOfScheduler(schedulerId = schemaSchedulerSchema6.id, sortOption = SortOption.descending("date")).copy(limit = 1),
        ScheduledItemModel
    ).firstOrNull()
    // Null when the scheduler has no scheduled items or the row is not a ScheduledItemStoringData;
    // that null is then passed on to toRepeat.
    val latestItemDate = (scheduledItem as? ScheduledItemStoringData)?.date
    // The single legacy repeat becomes a one-element NonEmptyList, its exceptions become
    // exclusions, and an end date becomes ByEndDate; without one the schedule never ends. A
    // scheduler with no old repeat gets a null schedule.
    val repeatSchedule = schemaSchedulerSchema6.repeat?.let { oldRepeat ->
        RepeatSchedule(
            repeats = NonEmptyList.of(oldRepeat.toRepeat(latestItemDate)),
            exclusions = oldRepeat.exceptions.map { it.toRepeatException() },
            endPolicy = oldRepeat.endDate?.let { EndPolicy.ByEndDate(it) } ?: EndPolicy.NoEnding
        )
    }
    // Maps the schema-6 shape onto current Scheduler types. Each result gets the requested
    // encryption flag and uses the creation date as its per-timeframe starting date.
    return when (schemaSchedulerSchema6) {
        is SchedulerSchema6.DayTheme -> {
            Scheduler.DayTheme(
                id = schemaSchedulerSchema6.id,
                metaData = schemaSchedulerSchema6.metaData.copy(encryption = encryptionShouldEncrypt),
                order = schemaSchedulerSchema6.order,
                state = schemaSchedulerSchema6.state,
                repeat = repeatSchedule,
                perTimeframeStartingDate = schemaSchedulerSchema6.metaData.dateCreated.toDateTimeDate().toSchedulingDate(),
                itemInfo = ScheduledItemInfo.DayTheme(schemaSchedulerSchema6.dayTheme)
            )
        }
        is SchedulerSchema6.Reminder -> {
            // Legacy reminders become Tracker schedulers. The referenced item is loaded and
            // converted recursively; if it is missing or is not a Tracker, the whole scheduler is
            // dropped by returning null. The tracker time is the reminder's timeOfDay.from, or
            // 7:00 when that is null.
            val item = localDatabase.get(schemaSchedulerSchema6.item)?.toEntity(localDatabase, encryptionShouldEncrypt) as? Tracker ?: return null
            Scheduler.Tracker(
                id = schemaSchedulerSchema6.id,
                metaData = schemaSchedulerSchema6.metaData.copy(encryption = encryptionShouldEncrypt),
                order = schemaSchedulerSchema6.order,
                state = schemaSchedulerSchema6.state,
                repeat = repeatSchedule,
                perTimeframeStartingDate = schemaSchedulerSchema6.metaData.dateCreated.toDateTimeDate().toSchedulingDate(),
                itemInfo = ScheduledItemInfo.Tracker(item.id, schemaSchedulerSchema6.timeOfDay.from ?: LocalTime(7, 0))
            )
        }
        is SchedulerSchema6.CalendarSession.Internal -> {
            // The base session's fields become the scheduler's own item info. Overdue policy and
            // parent are null because schemas 0–6 stored neither.
            Scheduler.CalendarSession(
                id = schemaSchedulerSchema6.id,
                metaData = schemaSchedulerSchema6.metaData.copy(encryption = encryptionShouldEncrypt),
                order = schemaSchedulerSchema6.order,
                state = schemaSchedulerSchema6.state,
                repeat = repeatSchedule,
                perTimeframeStartingDate = schemaSchedulerSchema6.metaData.dateCreated.toDateTimeDate().toSchedulingDate(),
                overduePolicy = null,
                itemInfo = ScheduledItemInfo.Planner.CalendarSession(
                    title = schemaSchedulerSchema6.baseSession.title,
                    note = schemaSchedulerSchema6.baseSession.note,
                    timeOfDay = schemaSchedulerSchema6.baseSession.timeOfDay,
                    reminderTimes = schemaSchedulerSchema6.baseSession.reminderTimes,
                    subtasks = schemaSchedulerSchema6.baseSession.subtasks,
                    order = schemaSchedulerSchema6.baseSession.order,
                    organizers = schemaSchedulerSchema6.baseSession.organizers,
                    swatch = schemaSchedulerSchema6.baseSession.swatch,
                    priority = schemaSchedulerSchema6.baseSession.priority,
                    addToTimeline = schemaSchedulerSchema6.baseSession.addToTimeline,
                    span = schemaSchedulerSchema6.baseSession.span
                ),
                organizers = schemaSchedulerSchema6.organizers,
                parent = null
            ).let { scheduler ->
                if (schemaSchedulerSchema6.derivedSessions.isEmpty()) scheduler
                else {
                    // Each derived session becomes its own scheduler, saved alongside the base one
                    val newSchedulers = schemaSchedulerSchema6.derivedSessions.mapIndexed { index, it ->
                        SchedulerFactory.fromData(
                            scheduler.toData().copy(
                                itemInfo = ScheduledItemInfo.Planner.CalendarSession(
                                    title = it.title,
                                    note = it.note,
                                    timeOfDay = it.timeOfDay,
                                    reminderTimes = it.reminderTimes,
                                    subtasks = it.subtasks,
                                    order = it.order,
                                    organizers = it.organizers,
                                    swatch = it.swatch,
                                    priority = it.priority,
                                    addToTimeline = it.addToTimeline,
                                    span = it.span
                                )
                            ),
                            scheduler.id + "-" + (index + 1),
                            encryptionShouldEncrypt
                        )
                    } + scheduler

                    // newSchedulers holds one copy of the base scheduler per derived session, with
                    // ids built as the base id, a dash and a 1-based index, followed by the base
                    // scheduler itself. Example: base "s9" with two derived sessions gives "s9-1",
                    // "s9-2" and "s9", all converted with toStoringData.
                    val storingDatas = newSchedulers.map { it.toStoringData() }
                    // Writes all of them in one save call, so the base scheduler's row is written
                    // back as well as the new ones.
                    localDatabase.save(storingDatas, SchedulerModel, true)
                }
                // Always returns the base scheduler; the schedulers made from derived sessions are
                // reachable only through the saved rows.
                scheduler
            }
        }
        is SchedulerSchema6.CalendarSession.GoogleCalendar -> {
            // Legacy Google calendars become external calendars with importEventsAsReminders and
            // eventsAsNonCompletableReminders both set to false, and no repeat.
            Scheduler.ExternalCalendar(
                id = schemaSchedulerSchema6.id,
                metaData = schemaSchedulerSchema6.metaData.copy(encryption = encryptionShouldEncrypt),
                order = schemaSchedulerSchema6.order,
                state = schemaSchedulerSchema6.state,
                itemInfo = ScheduledItemInfo.Planner.ExternalCalendar.Google(
                    title = schemaSchedulerSchema6.title,
                    priority = schemaSchedulerSchema6.priority,
                    sync = schemaSchedulerSchema6.sync,
                    swatch = schemaSchedulerSchema6.swatch,
                    calendarId = schemaSchedulerSchema6.calendarId,
                    calendarAccessRole = schemaSchedulerSchema6.calendarAccessRole,
                    calendarIsDeleted = schemaSchedulerSchema6.calendarIsDeleted,
                    calendarDescription = schemaSchedulerSchema6.calendarDescription,
                    calendarIsPrimary = schemaSchedulerSchema6.calendarIsPrimary,
                    calendarOriginalApiData = schemaSchedulerSchema6.calendarOriginalApiData,
                    defaultBlock = schemaSchedulerSchema6.defaultBlock,
                    importEventsAsReminders = false,
                    eventsAsNonCompletableReminders = false
                ),
                organizers = schemaSchedulerSchema6.organizers
            )
        }
    }

}
