package component.externalCalendar

import kotlinx.serialization.Serializable

/**
 * When the input has no response field, it decodes as "none".
 */
@Serializable
internal data class OutlookAttendeeStatusSerializable(
    val response:String = "none"
)
