/*
 * Serializable payload for inserting a calendar event: the target calendar, a title, an optional
 * description and the start and end times.
 */
package component.googleCalendar

import kotlinx.serialization.Serializable

@Serializable
data class GoogleCalendarEventInsertModelSerializable(
    val calendarId: String,
    val summary: String,
    val description: String?,
    val start: GoogleCalendarStartOrEndTimeSerializable,
    val end: GoogleCalendarStartOrEndTimeSerializable
)
