package component.externalCalendar

import kotlinx.serialization.Serializable

/**
 * The calendar list of a Graph response; a response without a "value" key decodes to an empty list.
 */
@Serializable
data class OutlookCalendarListResponse(
    val value: List<OutlookCalendarSerializable> = emptyList()
)
