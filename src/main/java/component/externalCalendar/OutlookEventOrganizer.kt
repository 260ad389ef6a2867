/*
 * Holds an organizer's name and email, both nullable; not marked serializable.
 */
package component.externalCalendar

data class OutlookEventOrganizer(
    val name: String?,
    val email: String?
)
