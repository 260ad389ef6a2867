/*
 * Holds one calendar event decoded with kotlinx.serialization and rejects any payload whose kind
 * is not an event.
 */
package component.externalCalendar

import kotlinx.serialization.Serializable

/**
 * Fields without defaults (kind, id, htmlLink, status, updated, start, end) must be present in the
 * input; the others fall back to null or an empty attendee list.
 */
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
    /**
     * Specific type of the calendar event.
     */
    val eventType: String? = null,
    val recurrence: List<String>? = null,
    val recurringEventId: String? = null
) {

    init {
        // require throws IllegalArgumentException on construction, so decoding another kind fails
        // instead of yielding an event.
        require(kind == "calendar#event")
    }
}
