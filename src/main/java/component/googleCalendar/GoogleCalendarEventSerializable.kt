/*
 * Models one calendar event for kotlinx.serialization: fields without defaults must appear in the
 * input, and construction rejects any object whose kind is not an event.
 */
package component.googleCalendar

import kotlinx.serialization.Serializable

@Serializable
data class GoogleCalendarEventSerializable(
    val kind: String,
    val id: String,
    val summary: String? = null,
    val organizer: GoogleCalendarIdentitySerializable? = null,
    val creator: GoogleCalendarIdentitySerializable? = null,
    val description: String? = null,
    val htmlLink: String,
    val status: String,
    val attendees: List<GoogleCalendarAttendeeSerializable> = emptyList(),
    val created: String? = null,
    val updated: String,
    val start: GoogleCalendarStartOrEndTimeSerializable,
    val end: GoogleCalendarStartOrEndTimeSerializable,
    val extendedProperties: GoogleCalendarEventExtendedPropertiesSerializable? = null,
    val colorId: String? = null,
) {
    init {
        // require throws IllegalArgumentException, so decoding a payload of another kind fails
        // here instead of yielding an event.
        require(kind == "calendar#event")
    }
}
