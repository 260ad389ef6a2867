package entity.entityData

import entity.DateScheduler
import entity.support.dateScheduler.CalendarSessionSource

/**
 * The when is an expression with no else branch, so a new DateScheduler subtype needs its own
 * branch here.
 */
fun DateScheduler.toData():DateSchedulerData{
    // Only GoogleCalendar keeps organizers, priority and defaultBlock; the other kinds always
    // write an empty organizer list and null for both. Only Internal keeps its parent; the rest
    // write null. Only the two calendar-session branches set sessionSource. Reminder's
    // reminderTimes is stored as reminders.
    return when(this){
        is DateScheduler.Reminder -> DateSchedulerData(dateCreated = metaData.dateCreated,
                order = order,
                organizers = emptyList(),
                type = type,
                state = state,
                repeat = repeat,
                timeOfDay = timeOfDay,
                reminders = reminderTimes,
                item = item,
                parent = null,
                priority = null,
                defaultBlock = null
        )
        is DateScheduler.CalendarSession.Internal ->  DateSchedulerData(dateCreated = metaData.dateCreated,
                order = order,
                organizers = emptyList(),
                type = type,
                sessionSource = CalendarSessionSource.INTERNAL,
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
                sessionSource = CalendarSessionSource.GOOGLE_CALENDAR,
                state = state,
                repeat = repeat,
                parent = null,
                googleCalendarTitle = title,
                googleCalendarId = calendarId,
                googleCalendarDescription = calendarDescription,
                googleCalendarOriginalApiData = calendarOriginalApiData,
                googleCalendarAccessRole = calendarAccessRole,
                googleCalendarIsDeleted = calendarIsDeleted,
                googleCalendarIsPrimary = calendarIsPrimary,
                googleCalendarSync = sync,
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
