/*
 * Holds an event's extended properties as private and shared string maps for kotlinx
 * serialization.
 */
package component.externalCalendar

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both maps default to null, so input lacking either key still decodes.
 */
@Serializable
data class GoogleCalendarEventExtendedPropertiesSerializable(
   @SerialName("private")
   val private: Map<String, String>? = null,
   val shared: Map<String, String>? = null
)
