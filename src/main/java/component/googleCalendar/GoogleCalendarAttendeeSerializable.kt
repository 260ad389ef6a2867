package component.googleCalendar

import kotlinx.serialization.Serializable

/**
 * Every property except responseStatus has a default, so decoding fails when responseStatus is
 * absent, while any other missing key falls back to 0, null or false.
 */
@Serializable
data class GoogleCalendarAttendeeSerializable(
        val additionalGuests: Int = 0,
        /*
   * The attendee's response comment. Optional.
   */
        val comment: String? = null,
        /*
   * The attendee's name, if available. Optional.
   */
        val displayName: String? = null,
        /*
   * The attendee's email address, if available. Optional.
   */
        val email: String? = null,
        /*
   * Whether this is an optional attendee. Optional. The default is False.
   */
        val optional: Boolean = false,
        /*
   * Whether the attendee is the organizer of the event. The default is False.
   */
        val organizer: Boolean = false,
        /*
   * The attendee's response status. Required.
   */
        val responseStatus: String,
        /*
   * Whether this entry represents the calendar on which this copy of the event appears. The default is False.
   */
        val self: Boolean = false
)
