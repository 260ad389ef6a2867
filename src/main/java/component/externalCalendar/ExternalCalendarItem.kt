package component.externalCalendar

/**
 * This is the shared shape of an external calendar event: its id, timing and title.
 */
interface ExternalCalendarItem {
    val id: String
    val time: ExternalCalendarEventTime
    val title: String
}
