package component.externalCalendar

import entity.support.dateScheduler.OnExternalCalendarData

fun GoogleCalendarEvent.isFromGMail(): Boolean =
    eventType == "fromGmail"

/**
 * Instances point to their master through recurringEventId; masters hold recurrence rules instead.
 */
fun GoogleCalendarEvent.isRecurringInstance(): Boolean =
    recurringEventId != null

fun GoogleCalendarEvent.isRecurringMaster(): Boolean =
    recurrence.isNullOrEmpty().not()

fun GoogleCalendarEvent.toOnExternalCalendarData(calendarId: String) =
    OnExternalCalendarData.Google(
        calendarId,
        id,
        htmlLink,
        originalJson
    )
