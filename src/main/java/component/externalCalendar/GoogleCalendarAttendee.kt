/*
 * Holds one attendee of a calendar event with a typed response status, the only field without a
 * default.
 */
package component.externalCalendar

data class GoogleCalendarAttendee(
    val additionalGuests: Int = 0,
    val comment: String? = null,
    val displayName: String? = null,
    val email: String? = null,
    val optional: Boolean = false,
    val organizer: Boolean = false,
    val responseStatus: GoogleCalendarAttendeeResponseStatus,
    val self: Boolean = false
)
