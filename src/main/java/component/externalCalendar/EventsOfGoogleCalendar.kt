/*
 * Pairs one page of calendar events with a nullable token for the next page.
 */
package component.externalCalendar

data class EventsOfGoogleCalendar(
    val nextPageToken: String?,
    val events: List<GoogleCalendarEvent>
)
