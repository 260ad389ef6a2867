package component.externalCalendar

import kotlinx.serialization.Serializable

/**
 * The default lets a response without a "value" key decode to an empty list.
 */
@Serializable
data class OutlookEventListResponse (
    val value: List<OutlookEventSerializable> = emptyList()
)
