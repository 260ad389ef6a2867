package component.externalCalendar

/**
 * The owner of an Outlook calendar: display name and email address (empty when Outlook leaves
 * them out).
 */
data class OutlookCalendarOwner(
    val name: String,
    val address: String
)
