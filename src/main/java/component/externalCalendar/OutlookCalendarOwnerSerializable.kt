package component.externalCalendar

import kotlinx.serialization.Serializable

/**
 * The "owner" object of an Outlook calendar in Graph responses.
 */
@Serializable
data class OutlookCalendarOwnerSerializable(
    val name: String? = null,
    val address: String? = null
)
