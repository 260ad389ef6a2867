/*
 * Holds optional fields for updating a calendar event, and isEmpty is true only when all four
 * fields are null.
 */
package component.externalCalendar

data class GoogleCalendarEventUpdateModel(
    val title: String?,
    val description: String?,
    val state: GoogleCalendarEventState?,
    val time: ExternalCalendarEventTime?
) : ExternalCalendarItemUpdateModel {

    fun isEmpty() = title == null && description == null && state == null && time == null
}
