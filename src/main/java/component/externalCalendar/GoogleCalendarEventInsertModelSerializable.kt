/*
 * Holds the serializable data for inserting a calendar event: its calendar, summary, optional
 * description, and start and end times.
 */
package component.externalCalendar

import kotlinx.serialization.Serializable

@Serializable
data class GoogleCalendarEventInsertModelSerializable(
    val calendarId: String,
    val summary: String,
    val description: String?,
    val start: GoogleCalendarStartOrEndTimeSerializable,
    val end: GoogleCalendarStartOrEndTimeSerializable
)
