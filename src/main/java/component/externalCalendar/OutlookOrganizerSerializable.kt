/*
 * Serializable holder for an organizer's optional email address, which defaults to null.
 */
package component.externalCalendar

import kotlinx.serialization.Serializable

@Serializable
data class OutlookOrganizerSerializable (
	val emailAddress: OutlookEmailAddressSerializable? = null
)
