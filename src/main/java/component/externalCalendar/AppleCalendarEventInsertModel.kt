/*
 * Holds the calendar id, title, nullable description and time needed to insert an external
 * calendar event.
 */
package component.externalCalendar

data class AppleCalendarEventInsertModel(
        val calendarId: String,
        val title: String,
        val description: String?,
        val time: ExternalCalendarEventTime
): ExternalCalendarItemInsertModel
