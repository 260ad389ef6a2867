/*
 * Plain immutable holder for a display name, email and self flag.
 */
package component.externalCalendar

data class GoogleCalendarIdentity(
    val displayName: String?,
    val email: String?,
    val self: Boolean
)
