/*
 * Holds one page of calendar events and the token for any next page.
 */
package component.googleCalendar

data class EventsOfGoogleCalendar(
    val nextPageToken: String?,
    val events: List<GoogleCalendarEvent>
)
