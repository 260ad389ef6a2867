package component.externalCalendar

import kotlinx.serialization.Serializable

/**
 * Serializable data class representing an Outlook calendar
 */
@Serializable
data class OutlookCalendarSerializable(
    val id: String,
    val name: String? = null,
    val color: String? = null,
    val changeKey: String? = null,
    val canEdit: Boolean = true,
    val isDefaultCalendar: Boolean = false,
    val canShare: Boolean = false,
    val owner: OutlookCalendarOwnerSerializable? = null
)
