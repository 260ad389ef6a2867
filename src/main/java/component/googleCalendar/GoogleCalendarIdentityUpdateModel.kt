/*
 * Serializable payload holding a required email and an optional display name.
 */
package component.googleCalendar

import kotlinx.serialization.Serializable

@Serializable
data class GoogleCalendarIdentityUpdateModel(
    val displayName: String? = null,
    val email: String
)
