/*
 * Serializable identity whose fields are all optional, with self defaulting to false.
 */
package component.googleCalendar

import kotlinx.serialization.Serializable

@Serializable
data class GoogleCalendarIdentitySerializable(
    val displayName: String? = null,
    val email: String? = null,
    val self: Boolean? = false,
)
