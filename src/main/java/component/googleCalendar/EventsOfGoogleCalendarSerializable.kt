/*
 * Decodable page of events where absent JSON keys become a null token and empty items.
 */
package component.googleCalendar

import kotlinx.serialization.Serializable

@Serializable
data class EventsOfGoogleCalendarSerializable(
    val nextPageToken: String? = null,
    val items: List<GoogleCalendarEventSerializable> = listOf()
)
