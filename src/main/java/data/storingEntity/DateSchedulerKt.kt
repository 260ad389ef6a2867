/*
 * Converts stored date scheduler records into DateScheduler entities and back again. toEntity
 * picks a path by the stored schema number: schemas 0 to 2 are built as DateSchedulerSchema2 and
 * go through toSchema3 and then toSchema4, schema 3 records are built as DateSchedulerSchema3 and
 * go through toSchema4 only, and schemas 4 and 5 are built directly as current entities. During
 * the last migration step, migrateSessionInfo merges a calendar session's task repeat info into
 * each of its sessions. toStoringData goes the other way and flattens every entity variant into a
 * single DateSchedulerStoringData, filling the fields that variant does not use with empty lists,
 * an empty title or null.
 */
package data.storingEntity

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf

import data.storingProperty.CalendarSessionInfoSchema2
import data.storingProperty.CalendarSessionInfoStoringDataSerializable
import data.storingProperty.TaskRepeatInfoStoringDataSerializable
import data.storingProperty.toSchema3
import data.storingProperty.toStoringDataSerializable

import entity.DateScheduler
import component.schedule.Repeat
import entity.TaskInstanceSpan
import entity.TimeOfDay
import entity.entityData.asPlainText
import entity.support.FormattedText
import entity.support.Priority
import entity.support.TaskNote
import entity.support.dateScheduler.CalendarSessionInfo
import entity.support.dateScheduler.CalendarSessionSource
import entity.support.dateScheduler.DateSchedulerItemInfoDeprecated
import entity.support.dateScheduler.DateSchedulerType
import entity.support.dateScheduler.TaskRepeatInfo
import entity.support.asPlainText
import entity.support.intValue
import entity.support.toItem

import org.welvitra.diary.appcore.entity.support.DateSchedulerModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.toJsonObject
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.extensionFunction.loge

import serializable.ItemSerializable
import serializable.toSerializable

import data.parseList
import data.stringify
import utils.filterOutPlaces
import utils.getPlaces

// Older schemas are migrated step by step up to the current entity form.
fun DateSchedulerStoringData.toEntity(
    localDatabase: LocalDatabase,
    encryptionShouldEncrypt: Boolean
): Single<DateScheduler> {
    // The schema number is read once and selects the branch below; any number outside 0 to 5
    // reaches the else branch and throws IllegalArgumentException.
    val schema = metaData.schema
    // singleOf receives a value that has already been computed, so all parsing and migration run
    // at call time. Any exception thrown inside the when therefore escapes from toEntity itself
    // instead of arriving as an error of the returned Single. Such exceptions include a thrown
    // IllegalArgumentException, a failed !! or a failed cast.
    return singleOf(
        when (schema) {
            // Schemas 0 to 2 need state and itemInfo to be present, or !! throws. A missing
            // itemSpan becomes one day and a missing timeOfDay becomes all day. Only toSchema3
            // writes encryptionShouldEncrypt into the metadata.
            0, 1, 2 -> {
                DateSchedulerSchema2(
                    id = id,
                    metaData = metaData.toEntityMetaData(),
                    title = title, order = order,
                    state = state!!, itemInfo = itemInfo!!, repeat = repeat,
                    itemSpan = itemSpan ?: TaskInstanceSpan.Days(1),
                    timeOfDay = timeOfDay ?: TimeOfDay.allDay(),
                    reminderTimes = reminderTimes
                ).toSchema3(
                    encryptionShouldEncrypt
                ).toSchema4(
                    encryptionShouldEncrypt
                )
            }
            // Schema 3 records are rebuilt in their schema-3 shape and migrated one step. Because
            // toSchema4 copies metaData unchanged, these records keep their stored encryption flag
            // rather than taking encryptionShouldEncrypt.
            3 -> {
                val dateScheduler = when (type) {
                    // A missing type is read as a reminder, and a reminder without an item is
                    // logged before it is rejected.
                    DateSchedulerType.REMINDER, null -> {
                        if (item == null) {
                            loge { "item null for reminder dateScheduler: ${id}" }
                            throw IllegalArgumentException("item null for reminder dateScheduler: ${id}")
                        } else DateSchedulerSchema3.Reminder(
                            id = id,
                            metaData = metaData.toEntityMetaData(),
                            order = order,
                            state = state!!,
                            repeat = repeat,
                            item = item,
                            reminderTimes = reminderTimes,
                            timeOfDay = timeOfDay ?: TimeOfDay.allDay()
                        )
                    }
                    DateSchedulerType.CALENDAR_SESSION -> {
                        when (source) {
                            // A calendar session record must name its source; without one it is
                            // rejected with no message.
                            null -> throw IllegalArgumentException()
                            // For an internal session, a null or blank planningItemInfo leaves
                            // taskInfo null, which later makes toSchema4 skip the task merge. A
                            // non-blank value is parsed as JSON. baseSession must be present.
                            CalendarSessionSource.INTERNAL -> DateSchedulerSchema3.CalendarSession.Internal(
                                id = id,
                                metaData = metaData.toEntityMetaData(),
                                order = order,
                                state = state!!,
                                repeat = repeat,
                                taskInfo = planningItemInfo?.takeIf { it.isNotBlank() }?.let {
                                    parse(TaskRepeatInfoStoringDataSerializable.serializer(), it)
                                        .toTaskRepeatInfo(null)
                                },
                                baseSession =
                                    parse(
                                        CalendarSessionInfoStoringDataSerializable.serializer(),
                                        baseSession!!
                                    ).toSchema2() as CalendarSessionInfoSchema2.Base,
                                derivedSessions = derivedSessions.parseList(
                                    CalendarSessionInfoStoringDataSerializable.serializer()
                                ) {
                                    // Each stored derived session must convert to the Derived
                                    // subtype, or the cast throws ClassCastException and the whole
                                    // record fails.
                                    it.toSchema2() as CalendarSessionInfoSchema2.Derived
                                }
                            )
                            // For Google Calendar sessions, a missing priority becomes MEDIUM, a
                            // missing sync becomes true and a missing description becomes empty.
                            // The calendar id, access role, deleted and primary flags and the
                            // original API data have no default and must be stored.
                            CalendarSessionSource.GOOGLE_CALENDAR -> DateSchedulerSchema3.CalendarSession.GoogleCalendar(
                                id = id,
                                metaData = metaData.toEntityMetaData(),
                                order = order,
                                state = state!!,
                                repeat = repeat,
                                title = title,
                                priority = priority?.let { Priority.fromIntValue(it) } ?: Priority.MEDIUM,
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
                    // A day theme is valid only with a Repeat.ExactDays repeat; any other repeat
                    // kind makes this cast throw. dayTheme must also be present.
                    DateSchedulerType.DAY_THEME -> {
                        DateSchedulerSchema3.DayTheme(
                            id = id,
                            metaData = metaData.toEntityMetaData(),
                            order = order,
                            state = state!!,
                            repeat = repeat as Repeat.ExactDays,
                            dayTheme = dayTheme!!
                        )
                    }
                }

                // This is a single migration step; the scheduler-level fields pass through
                // unchanged and only internal calendar sessions are reshaped.
                val x = dateScheduler.toSchema4(
                    encryptionShouldEncrypt
                )
                x
            }
            // Schemas 4 and 5 map straight to current entities. The two schemas differ only in
            // where an internal session's parent is stored.
            4, 5 -> {
                val dateScheduler = when (type) {
                    DateSchedulerType.REMINDER, null -> {
                        if (item == null) {
                            loge { "item null for reminder dateScheduler: ${id}" }
                            throw IllegalArgumentException("item null for reminder dateScheduler: ${id}")
                        } else DateScheduler.Reminder(
                            id = id,
                            metaData = metaData.toEntityMetaData(),
                            order = order,
                            state = state!!,
                            repeat = repeat,
                            item = item,
                            reminderTimes = reminderTimes,
                            timeOfDay = timeOfDay?: TimeOfDay.allDay()
                        )
                    }
                    DateSchedulerType.CALENDAR_SESSION -> {
                        when (source) {
                            null -> throw IllegalArgumentException()
                            // Schema 4 keeps the parent in the task field and converts it with
                            // TaskModel. Schema 5, the only other number that reaches this point,
                            // keeps a serialized item in parent and parses it. A null value in
                            // either field gives a null parent.
                            CalendarSessionSource.INTERNAL -> DateScheduler.CalendarSession.Internal(
                                id = id,
                                metaData = metaData.toEntityMetaData(),
                                order = order,
                                state = state!!,
                                repeat = repeat,
                                parent = if (metaData.schema == 4) task?.toItem(TaskModel) else parent?.let { ItemSerializable.parse(it).toItem() },
                                baseSession =
                                parse(
                                    CalendarSessionInfoStoringDataSerializable.serializer(),
                                    baseSession!!
                                ).toCalendarSessionInfo() as CalendarSessionInfo.Repeat.Base,
                                derivedSessions = derivedSessions.parseList(
                                    CalendarSessionInfoStoringDataSerializable.serializer()
                                ) {
                                    // As in the schema 3 path, every derived entry must convert to
                                    // Repeat.Derived, or the cast fails.
                                    it.toCalendarSessionInfo() as CalendarSessionInfo.Repeat.Derived
                                }
                            )
                            // The Google Calendar defaults here match the schema 3 path. These
                            // schemas also store organizers and defaultBlock, which the migration
                            // path fills with an empty list and null.
                            CalendarSessionSource.GOOGLE_CALENDAR -> DateScheduler.CalendarSession.GoogleCalendar(
                                id = id,
                                metaData = metaData.toEntityMetaData(),
                                order = order,
                                state = state!!,
                                repeat = repeat,
                                title = title,
                                organizers = organizers,
                                priority = priority?.let { Priority.fromIntValue(it) } ?: Priority.MEDIUM,
                                sync = sync ?: true,
                                calendarId = calendarId!!,
                                calendarDescription = calendarDescription ?: "",
                                calendarAccessRole = calendarAccessRole!!,
                                calendarIsDeleted = calendarIsDeleted!!,
                                calendarIsPrimary = calendarIsPrimary!!,
                                calendarOriginalApiData = calendarOriginalApiData!!.toJsonObject(),
                                swatch = swatches,
                                defaultBlock = defaultBlock
                            )
                        }
                    }
                    DateSchedulerType.DAY_THEME -> {
                        DateScheduler.DayTheme(
                            id = id,
                            metaData = metaData.toEntityMetaData(),
                            order = order,
                            state = state!!,
                            repeat = repeat as Repeat.ExactDays,
                            dayTheme = dayTheme!!
                        )
                    }
                }

                // Already in current form, so no migration step is applied.
                dateScheduler
            }
            else -> throw IllegalArgumentException()
        }
    )
}

/**
 * Reminders map field for field. A deprecated calendar session becomes an internal session whose
 * taskInfo is built from the old title, organizers and swatch plus one default note. The
 * scheduler-level timeOfDay and reminderTimes move into the base session, and derived sessions
 * start empty. itemSpan is not carried forward. Any other itemInfo subtype throws. Both branches
 * set the encryption flag to encryptionShouldEncrypt.
 */
private fun DateSchedulerSchema2.toSchema3(encryptionShouldEncrypt: Boolean): DateSchedulerSchema3 {
    return when (val itemInfo = itemInfo) {
        is DateSchedulerItemInfoDeprecated.Reminder -> DateSchedulerSchema3.Reminder(
            id = id,
            metaData = metaData.copy(encryption = encryptionShouldEncrypt),
            order = order,
            state = state,
            repeat = repeat,
            item = itemInfo.item,
            reminderTimes = reminderTimes,
            timeOfDay = timeOfDay
        )
        is DateSchedulerItemInfoDeprecated.CalendarSession -> DateSchedulerSchema3.CalendarSession.Internal(
            id = id,
            metaData = metaData.copy(encryption = encryptionShouldEncrypt),
            order = order,
            state = state,
            repeat = repeat,
            taskInfo = TaskRepeatInfo(
                itemInfo.title,
                listOf(TaskNote.newDefault()),
                itemInfo.organizers,
                itemInfo.swatch
            ),
            baseSession = itemInfo.baseSession.copy(
                timeOfDay = timeOfDay,
                reminderTimes = reminderTimes
            ),
            derivedSessions = listOf()
        )
        else -> throw IllegalArgumentException()
    }
}

/**
 * Reminders and day themes copy their fields. Google Calendar sessions gain empty organizers and a
 * null defaultBlock. Internal sessions have their base and derived sessions converted, and they
 * get a null parent, since the schema 3 shape handled here has no parent field.
 */
private fun DateSchedulerSchema3.toSchema4(encryptionShouldEncrypt: Boolean): DateScheduler {

    return when (this) {
        is DateSchedulerSchema3.Reminder -> DateScheduler.Reminder(
            id = id,
            metaData = metaData,
            order = order,
            state = state,
            repeat = repeat,
            item = item,
            reminderTimes = reminderTimes,
            timeOfDay = timeOfDay
        )
        is DateSchedulerSchema3.CalendarSession.GoogleCalendar -> DateScheduler.CalendarSession.GoogleCalendar(
            id = id,
            metaData = metaData,
            order = order,
            state = state,
            repeat = repeat,
            title = title,
            organizers = listOf(),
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
        is DateSchedulerSchema3.DayTheme -> DateScheduler.DayTheme(
            id = id,
            metaData = metaData,
            order = order,
            state = state,
            repeat = repeat,
            dayTheme = dayTheme
        )
        is DateSchedulerSchema3.CalendarSession.Internal -> {
            // The value is read once, so the same task info, or the same absence of it, decides
            // how the base session and every derived session are converted.
            val taskInfo = this.taskInfo
            // Without task info a session is only reshaped by toSchema3. With task info,
            // migrateSessionInfo also merges the task's title, note, organizers and swatch into
            // it. In both cases the result must be a Repeat.Base, or the cast throws.
            val baseSession = (if (taskInfo == null) (baseSession as CalendarSessionInfoSchema2).toSchema3() else
                (baseSession as CalendarSessionInfoSchema2).migrateSessionInfo(taskInfo)) as CalendarSessionInfo.Repeat.Base
            val derivedSessions = this.derivedSessions.map {
                (if (taskInfo == null) (it as CalendarSessionInfoSchema2).toSchema3() else
                    (it as CalendarSessionInfoSchema2).migrateSessionInfo(taskInfo)) as CalendarSessionInfo.Repeat.Derived
            }
            // parent is left null because, in this path, the task data is folded into the sessions
            // rather than linked.
            DateScheduler.CalendarSession.Internal(
                id = id,
                metaData = metaData,
                order = order,
                state =
                state,
                repeat = repeat,
                parent = null,
                baseSession = baseSession,
                derivedSessions = derivedSessions
            )
        }

    }
}

/**
 * The session is first turned into its storing serializable form. The merged fields are then
 * copied onto that form, and the result is converted to a current CalendarSessionInfo. For the
 * title, a task titled "Gym" with a customTitle of "Legs" gives "Gym - Legs"; with a null
 * customTitle the title is just "Gym".
 */
private fun CalendarSessionInfoSchema2.migrateSessionInfo(
    taskInfo: TaskRepeatInfo
): CalendarSessionInfo {
    val sessionInfo = toStoringDataSerializable()

    val title = if (customTitle == null) taskInfo.title else {
        taskInfo.title + " - " + customTitle
    }

    // Only the task's first note is used, and only when that note is a TaskNote.Private.
    val p =
        taskInfo.notes.firstOrNull() as? TaskNote.Private
    // When the private note's plain-text body is not blank, the session note becomes that body, a
    // newline and the session's own note as plain text, so any formatting is lost. For example,
    // "Warm up" and "Squats" become "Warm up\nSquats". Otherwise the session's own text note is
    // kept as it is.
    val text = p?.body?.asPlainText()?.takeIf { it.isNotBlank() }?.let {
        FormattedText.fromPlainText(it + "\n" + textNote.asPlainText)
    }?.toStoringDataSerializable() ?: textNote.toStoringDataSerializable()

    // Task organizers come first, then the session's own, with duplicates removed. The task swatch
    // wins over the session swatch when set, and addToTimeline is always forced to true.
    return sessionInfo.copy(
        title = title,
        customOrganizers =
        (taskInfo.organizers + organizers).distinct().map {
            it.toSerializable()
        },
        textNote =
        text,
        customSwatch =
        (taskInfo.swatch ?: swatch)?.toSerializable(),
        addToTimeline = true
    ).toCalendarSessionInfo()
}

/**
 * Every variant writes its type, id, order, state and repeat, along with metadata converted for
 * DateSchedulerModel. Only Google Calendar sessions store a title, labels and places; every other
 * variant stores an empty title and empty lists.
 */
fun DateScheduler.toStoringData(): DateSchedulerStoringData {
    return when (this) {
        is DateScheduler.Reminder -> DateSchedulerStoringData(
            type = type,
            id = id,
            metaData = metaData.toStoringEntityMetaData(DateSchedulerModel),
            title = "",
            order = order,
            state = state,
            item = item,
            labels = listOf(),
            places = listOf(),
            repeat = repeat,
            timeOfDay = timeOfDay,
            reminderTimes = reminderTimes
        )
        is DateScheduler.DayTheme -> DateSchedulerStoringData(
            type = type,
            id = id,
            metaData = metaData.toStoringEntityMetaData(DateSchedulerModel),
            title = "",
            order = order,
            state = state,
            item = null,
            labels = listOf(),
            places = listOf(),
            repeat = repeat,
            timeOfDay = null,
            reminderTimes = listOf(),
            dayTheme = dayTheme
        )
        is DateScheduler.CalendarSession.GoogleCalendar -> DateSchedulerStoringData(
            type = type,
            id = id,
            metaData = metaData.toStoringEntityMetaData(DateSchedulerModel),
            title = title,
            order = order,
            state = state,
            labels = organizers.filterOutPlaces(),
            places = organizers.getPlaces(),
            repeat = repeat,
            reminderTimes = listOf(),
            swatches = swatch,
            source = source,
            calendarId = calendarId,
            calendarDescription = calendarDescription,
            calendarAccessRole = calendarAccessRole,
            calendarIsDeleted = calendarIsDeleted,
            calendarIsPrimary = calendarIsPrimary,
            calendarOriginalApiData = calendarOriginalApiData.toString(),
            sync = sync,
            priority = priority.intValue,
            defaultBlock = defaultBlock
        )
        is DateScheduler.CalendarSession.Internal -> DateSchedulerStoringData(
            type = type,
            id = id,
            metaData = metaData.toStoringEntityMetaData(DateSchedulerModel),
            title = "",
            order = order, labels = listOf(),
            places = listOf(), state = state, source = source, repeat = repeat,
            reminderTimes = listOf(),
            baseSession = baseSession.toStoringDataSerializable().stringify(),
            derivedSessions = derivedSessions.stringify(CalendarSessionInfoStoringDataSerializable.serializer()) { it.toStoringDataSerializable() },
            parent = parent?.toSerializable()?.stringify()
        )
    }
}
