/*
 * Serializable identity record; name and email default to null, self to false.
 */
package component.externalCalendar

import kotlinx.serialization.Serializable

@Serializable
data class GoogleCalendarIdentitySerializable(
    val displayName: String? = null,
    val email: String? = null,
    val self: Boolean? = false
)
