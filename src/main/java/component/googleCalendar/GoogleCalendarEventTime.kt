/*
 * Represents when an event happens: either whole dates with an exclusive end date, or a timed
 * DateTimeRange. It is built either from a start date plus an optional duration or from a pair of
 * start and end values.
 */
package component.googleCalendar

import com.soywiz.klock.minutes

import com.soywiz.klock.DateTimeRange
import com.soywiz.klock.TimeSpan

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.toDateTime

import utils.roundToIntForward

sealed class GoogleCalendarEventTime {
    data class AllDay(val dateStart: DateTimeDate, val dateEndExclusive: DateTimeDate): GoogleCalendarEventTime()
    data class ByDateTimeRange(val dateTimeRange: DateTimeRange): GoogleCalendarEventTime()

    companion object {
        /**
         * A null duration defaults to one day, so the exclusive end is the date after the start.
         */
        fun allDay(date: DateTimeDate, duration: TimeSpan?) =
                AllDay(date, date.plusDays(duration?.let { it.days.roundToIntForward() } ?: 1))

        fun fromStartAndEnd(start: GoogleCalendarStartOrEndTime, endTime: GoogleCalendarStartOrEndTime) =
            when(start) {
                is GoogleCalendarStartOrEndTime.AllDay -> {
                    // An all-day start uses endTime.date whatever variant endTime is.
                    AllDay(start.date, endTime.date)
                }
                is GoogleCalendarStartOrEndTime.DateTime -> {
                    val startDateTime = start.dateTime.toDateTime()
                    val endDateTime = when(endTime) {
                        // A timed start with an all-day end becomes a 30-minute event
                        is GoogleCalendarStartOrEndTime.AllDay -> {
                            start.dateTime.toDateTime() + 30.minutes
                        }
                        is GoogleCalendarStartOrEndTime.DateTime -> {
                            endTime.dateTime.toDateTime()
                        }
                    }
                    // The range is built from the two converted instants as given, without
                    // reordering them.
                    ByDateTimeRange(DateTimeRange(startDateTime, endDateTime))
                }
            }
    }
}
