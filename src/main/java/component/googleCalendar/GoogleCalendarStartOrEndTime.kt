/*
 * Represents an event start or end as either a date-only all-day value or a timezone-aware
 * timestamp.
 */
package component.googleCalendar

import com.soywiz.klock.DateTimeTz
import org.welvitra.diary.core.component.DateTimeDate

sealed class GoogleCalendarStartOrEndTime {
    data class AllDay(val date: DateTimeDate): GoogleCalendarStartOrEndTime()
    data class DateTime(val dateTime: DateTimeTz): GoogleCalendarStartOrEndTime()
}
