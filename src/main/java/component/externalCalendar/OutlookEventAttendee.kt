/*
 * Holds one Outlook event attendee's optional name and email, plus response status and type.
 */
package component.externalCalendar

data class OutlookEventAttendee(
    val name: String?,
    val email: String?,
    val responseStatus: OutlookResponseStatus,
    val type: OutlookAttendeeType
)
