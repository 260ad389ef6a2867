/*
 * Holds an attendee's response string, which is "none" when not supplied.
 */
package component.externalCalendar

import kotlinx.serialization.Serializable

@Serializable
data class OutlookAttendeeStatusSerializable(
    val response:String = "none"
)
