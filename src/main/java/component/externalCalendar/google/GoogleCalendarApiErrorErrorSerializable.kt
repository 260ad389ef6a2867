/*
 * Models an error object whose errors list holds the entry type; a missing errors key decodes as
 * an empty list, and other missing keys as null.
 */
package component.externalCalendar.google

import kotlinx.serialization.Serializable

@Serializable
data class GoogleCalendarApiErrorErrorSerializable(
    val errors: List<GoogleCalendarApiErrorErrorErrorSerializable> = emptyList(),
    val code: Int? = null,
    val message: String? = null,
)
