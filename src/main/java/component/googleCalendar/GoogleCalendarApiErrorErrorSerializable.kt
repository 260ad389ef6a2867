/*
 * Pairs a list of detail entries with an optional code and message; missing fields deserialize as
 * an empty list or null.
 */
package component.googleCalendar

import kotlinx.serialization.Serializable

@Serializable
data class GoogleCalendarApiErrorErrorSerializable(
	val errors: List<GoogleCalendarApiErrorErrorErrorSerializable> = emptyList(),
	val code: Int? = null,
	val message: String? = null
)
