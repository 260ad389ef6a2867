package component.externalCalendar

import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeRange
import com.soywiz.klock.TimeSpan

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.toDateTime

import value.SchedulingSpan
import value.getEndDateOrNull

sealed class ExternalCalendarEventTime {
    /**
     * dateEndExclusive is the first date the event does not cover.
     */
    data class AllDay(
        val dateStart: DateTimeDate,
        val dateEndExclusive: DateTimeDate
    ): ExternalCalendarEventTime()

    data class ByDateTime(val dateTime: DateTime): ExternalCalendarEventTime()

    data class ByDateTimeRange(
        val dateTimeRange: DateTimeRange
    ): ExternalCalendarEventTime()

    companion object {
        fun dateTime(dateTime: DateTime) = ByDateTime(dateTime)

        /**
         * The end is exclusive: the day after the span's end date, or after date when the span has
         * none, so an event on the 5th ends on the 6th.
         */
        fun allDay(date: DateTimeDate, span: SchedulingSpan) = AllDay(date, (span.getEndDateOrNull(date) ?: date).plusDays(1))

        /**
         * An all-day start always covers at least one day; an end on or before the start date
         * becomes start plus one day.
         */
        fun fromStartAndEnd(start: ExternalCalendarStartOrEndTime, endTime: ExternalCalendarStartOrEndTime): ExternalCalendarEventTime = when (start) {
            is ExternalCalendarStartOrEndTime.AllDay ->
                AllDay(start.date, maxOf(endTime.date, start.date.plusDays(1)))
            is ExternalCalendarStartOrEndTime.DateTime -> {
                val startDateTime = start.dateTime.toDateTime()
                val endDateTime =  when (endTime) {
                    // A timed start with an all-day end gets a 30 minute range
                    is ExternalCalendarStartOrEndTime.AllDay -> start.dateTime.toDateTime() + TimeSpan.fromMinutes(30)
                    is ExternalCalendarStartOrEndTime.DateTime -> endTime.dateTime.toDateTime()
                }
                val range = DateTimeRange(startDateTime, endDateTime)
                ByDateTimeRange(range)
            }
        }
    }
}
