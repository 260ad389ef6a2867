/*
 * Holds one error entry's optional domain, reason and message, each defaulting to null when
 * missing during deserialization.
 */
package component.googleCalendar

import kotlinx.serialization.Serializable

@Serializable
data class GoogleCalendarApiErrorErrorErrorSerializable(
	val domain: String? = null,
	val reason: String? = null,
	val message: String? = null
)
