/*
 * Models one calendar-list page with optional paging tokens and items defaulting to an empty list.
 */
package component.googleCalendar

import kotlinx.serialization.Serializable

@Serializable
data class GoogleCalendarListSerializable(
    val kind: String,
    val etag: String,
    val nextPageToken: String? = null,
    val nextSyncToken: String? = null,
    val items: List<GoogleCalendarSerializable> = emptyList(),
) {
    init {
        // Any other kind throws IllegalArgumentException during construction.
        require(kind == "calendar#calendarList")
    }
}
