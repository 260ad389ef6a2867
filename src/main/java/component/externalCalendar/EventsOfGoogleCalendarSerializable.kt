/*
 * Serializable page of events; when a field is absent, decoding gives a null token or an empty
 * item list.
 */
package component.externalCalendar

import kotlinx.serialization.Serializable

@Serializable
data class EventsOfGoogleCalendarSerializable(
    val nextPageToken: String? = null,
    val items: List<GoogleCalendarEventSerializable> = emptyList()
)
