/*
 * Error cases an entity update can report.
 */
package operation

sealed class UpdateEntityError {
    data object AppleCalendarsUnavailable : UpdateEntityError()
    data class ExternalCalendarReadOnly(val calendarId: String) : UpdateEntityError()
}
