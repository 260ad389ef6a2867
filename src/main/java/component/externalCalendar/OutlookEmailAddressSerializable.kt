package component.externalCalendar

import kotlinx.serialization.Serializable

/**
 * Serializable Outlook email address.
 *
 * @property name Display name, if provided.
 * @property address Email address.
 */
@Serializable
data class OutlookEmailAddressSerializable(
    val name: String? = null,
    val address: String? = null
)
