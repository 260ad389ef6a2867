/*
 * An optional display name and email, plus a required self flag.
 */
package component.googleCalendar

data class GoogleCalendarIdentity(
        val displayName: String?,
        val email: String?,
        val self: Boolean
)
