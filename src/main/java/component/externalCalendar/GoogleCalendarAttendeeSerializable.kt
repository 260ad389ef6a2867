/*
 * Mirrors the attendee fields for kotlinx.serialization but keeps the response status as a raw
 * string.
 */
package component.externalCalendar

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent when decoding, but a missing responseStatus makes decoding
 * fail.
 */
@Serializable
data class GoogleCalendarAttendeeSerializable(
    val additionalGuests: Int = 0,
    val comment: String? = null,
    val displayName: String? = null,
    val email: String? = null,
    val optional: Boolean = false,
    val organizer: Boolean = false,
    val responseStatus: String,
    val self: Boolean = false
)
