/*
 * Holds a start or end of an external calendar item as either a whole date or a zoned date-time.
 */
package component.externalCalendar

import com.soywiz.klock.DateTimeTz

sealed class ExternalCalendarStartOrEndTime {
    data class AllDay(
            val date: org.welvitra.diary.core.component.DateTimeDate
    ): ExternalCalendarStartOrEndTime()

    data class DateTime(
            val dateTime: DateTimeTz
    ): ExternalCalendarStartOrEndTime()
}
