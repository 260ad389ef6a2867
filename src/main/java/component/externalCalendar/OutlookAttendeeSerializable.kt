/*
 * Holds one Outlook event attendee for kotlinx serialization; address and status may be absent.
 */
package component.externalCalendar

import kotlinx.serialization.Serializable

/**
 * Type defaults to "required" when absent.
 */
@Serializable
data class OutlookAttendeeSerializable(
    val emailAddress: OutlookEmailAddressSerializable? = null,
    val status: OutlookAttendeeStatusSerializable? = null,
    val type: String = "required"
)
