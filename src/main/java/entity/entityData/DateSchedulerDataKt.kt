/*
 * Flattens each DateScheduler variant into one DateSchedulerData record. Every branch copies the
 * shared fields: creation date from metaData, order, type, state and repeat. It then adds only the
 * fields that variant carries. Named arguments left out take whatever defaults DateSchedulerData
 * declares. The when has no else branch, so it must match every subtype, and a new DateScheduler
 * kind needs its own branch here before this compiles.
 */
package entity.entityData

import entity.DateScheduler
import entity.support.dateScheduler.CalendarSessionSource

fun DateScheduler.toData():DateSchedulerData{
    // Only GoogleCalendar keeps organizers, priority and defaultBlock; the other kinds always
    // write an empty organizer list and null for both. Only Internal keeps its parent; the rest
    // write null. Only the two calendar-session branches set calendarSessionSource.
    return when(this){
        is DateScheduler.Reminder -> DateSchedulerData(dateCreated = metaData.dateCreated,
                order = order,
                organizers = emptyList(),
                type = type,
                state = state,
                repeat = repeat,
                timeOfDay = timeOfDay,
                reminderTimes = reminderTimes,
                item = item,
                parent = null,
                priority = null,
                defaultBlock = null
        )
        is DateScheduler.CalendarSession.Internal ->  DateSchedulerData(dateCreated = metaData.dateCreated,
                order = order,
                organizers = emptyList(),
                type = type,
                calendarSessionSource = CalendarSessionSource.INTERNAL,
                state = state,
                repeat = repeat,
                parent = parent,
                baseSession = baseSession,
                derivedSessions = derivedSessions,
                priority = null,
                defaultBlock = null
        )
        is DateScheduler.CalendarSession.GoogleCalendar -> DateSchedulerData(dateCreated = metaData.dateCreated,
                order = order,
                organizers = organizers,
                type = type,
                calendarSessionSource = CalendarSessionSource.GOOGLE_CALENDAR,
                state = state,
                repeat = repeat,
                parent = null,
                title = title,
                calendarId = calendarId,
                calendarDescription = calendarDescription,
                calendarOriginalApiData = calendarOriginalApiData,
                calendarAccessRole = calendarAccessRole,
                calendarIsDeleted = calendarIsDeleted,
                calendarIsPrimary = calendarIsPrimary,
                sync = sync,
                swatch = swatch,
                priority = priority,
                defaultBlock = defaultBlock
        )
        is DateScheduler.DayTheme -> DateSchedulerData(dateCreated = metaData.dateCreated,
                order = order,
                organizers = emptyList(),
                type = type,
                state = state,
                repeat = repeat,
                parent = null,
                dayTheme = dayTheme,
                priority = null,
                defaultBlock = null
        )
    }
}
