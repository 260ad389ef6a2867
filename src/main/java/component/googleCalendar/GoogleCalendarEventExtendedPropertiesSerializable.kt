/*
 * Holds an event's private and shared string maps for kotlinx serialization; either map defaults
 * to null when absent.
 */
package component.googleCalendar

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GoogleCalendarEventExtendedPropertiesSerializable(
    @SerialName("private")
    val private: Map<String, String>? = null,
    val shared: Map<String, String>? = null,
)
