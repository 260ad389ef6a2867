package component.externalCalendar

import kotlinx.serialization.Serializable

/**
 * Serializable data class representing Outlook date/time
 */
@Serializable
data class OutlookDateTimeSerializable(
    val dateTime: String,
    val timeZone: String
)
