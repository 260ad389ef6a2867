/*
 * Exception that keeps the missing calendar id and puts it in its message.
 */
package component.externalCalendar.apple

class AppleCalendarNotFoundException(val calendarId: String) : Exception("Calendar not found: $calendarId")
