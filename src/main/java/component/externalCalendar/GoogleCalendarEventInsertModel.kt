/*
 * Carries the calendar ID, title, optional description and time for inserting a Google Calendar
 * event.
 */
package component.externalCalendar

data class GoogleCalendarEventInsertModel(
    val calendarId: String,
    val title: String,
    val description: String?,
    val time: ExternalCalendarEventTime
): ExternalCalendarItemInsertModel
