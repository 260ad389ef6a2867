/*
 * Holds optional event changes, and isEmpty is true only when all four are null.
 */
package component.googleCalendar

data class GoogleCalendarEventUpdateModel(
    val title: String?,
    val description: String?,
    val state: GoogleCalendarEventState?,
    val time: GoogleCalendarEventTime?
) {
    val isEmpty: Boolean get() = title == null && description == null && state == null && time == null
}
