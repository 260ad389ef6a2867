package component.externalCalendar

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The defaults let a response without a "value" key decode to an empty list, and one without an
 * "@odata.nextLink" (the last page) to a null link.
 */
@Serializable
data class OutlookEventListResponse (
    val value: List<OutlookEventSerializable> = emptyList(),
    @SerialName("@odata.nextLink") val nextLink: String? = null
)
