/*
 * Decodes one page of a calendar list: items default to empty, paging and sync tokens may be null.
 */
package component.externalCalendar

import kotlinx.serialization.Serializable

@Serializable
data class GoogleCalendarListSerializable(
    val kind: String,
    val etag: String,
    val nextPageToken: String? = null,
    val nextSyncToken: String? = null,
    val items: List<GoogleCalendarSerializable> = emptyList()
) {
    init {
        // Construction throws IllegalArgumentException unless kind is exactly
        // calendar#calendarList.
        require(kind == "calendar#calendarList")
    }
}
