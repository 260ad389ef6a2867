/*
 * Extension helpers that flag series instances and pack an event's identifying fields into
 * scheduler data.
 */
@file:JvmName("OutlookCalendarEventKt")

package component.externalCalendar

import entity.support.dateScheduler.OnExternalCalendarData

fun OutlookCalendarEvent.isRecurringInstance(): Boolean {
    // Only a non-null seriesMasterId counts here; isRecurring is not consulted.
    return this.seriesMasterId != null
}

fun OutlookCalendarEvent.toOnExternalCalendarData(calendarId: String): OnExternalCalendarData.Outlook {
    // Arguments are positional; description, attendees and other fields are dropped.
    return OnExternalCalendarData.Outlook(
        calendarId,
        this.id,
        this.webLink,
        this.time,
        this.updated,
    )
}
