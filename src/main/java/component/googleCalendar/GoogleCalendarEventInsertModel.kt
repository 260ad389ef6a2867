/*
 * Groups a calendar ID, title, nullable description and time into one immutable value.
 */
package component.googleCalendar

data class GoogleCalendarEventInsertModel(
    val calendarId: String,
    val title: String,
    val description: String?,
    val time: GoogleCalendarEventTime,
)
