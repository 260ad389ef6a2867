/*
 * Marks whether a calendar session is internal or from Google Calendar.
 */
package presentation.communication.renderData

sealed class RDCalendarSessionSource {

    object Internal : RDCalendarSessionSource()

    object GoogleCalendar : RDCalendarSessionSource()
}
