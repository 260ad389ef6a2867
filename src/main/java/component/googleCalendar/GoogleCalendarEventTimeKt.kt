/*
 * Extension members that read a GoogleCalendarEventTime by switching on its all-day or
 * date-time-range case. start and end map each case to the matching GoogleCalendarStartOrEndTime.
 * duration gives a span or null. toTimeOfDay builds a TimeOfDay that carries the given block.
 */
package component.googleCalendar

import com.soywiz.klock.TimeSpan
import com.soywiz.klock.days

import entity.TimeOfDay

import org.welvitra.diary.core.extensionFunction.timeOfDay
import org.welvitra.diary.core.extensionFunction.toDateTimeTz

val GoogleCalendarEventTime.start: GoogleCalendarStartOrEndTime get() = when(this) {
    is GoogleCalendarEventTime.AllDay -> GoogleCalendarStartOrEndTime.AllDay(dateStart)
    is GoogleCalendarEventTime.ByDateTimeRange -> GoogleCalendarStartOrEndTime.DateTime(dateTimeRange.from.toDateTimeTz())
}

/**
 * For all-day events the exclusive end date is passed on as it is, not the last included day.
 */
val GoogleCalendarEventTime.end: GoogleCalendarStartOrEndTime get() = when(this) {
    is GoogleCalendarEventTime.AllDay -> GoogleCalendarStartOrEndTime.AllDay(dateEndExclusive)
    is GoogleCalendarEventTime.ByDateTimeRange -> GoogleCalendarStartOrEndTime.DateTime(dateTimeRange.to.toDateTimeTz())
}

val GoogleCalendarEventTime.duration: TimeSpan? get() = when(this) {
    is GoogleCalendarEventTime.AllDay -> {
        // Step back one day from the exclusive end to reach the last included day, so a one-day
        // event has start equal to end and gets null.
        val end = dateEndExclusive.plusDays(-1)
        if (dateStart == end) null
        else (dateStart.daysCountTo(end) + 1).days
    }
    is GoogleCalendarEventTime.ByDateTimeRange -> dateTimeRange.duration
}

/**
 * All-day events get no time of day, while timed events take the start's time of day and the
 * range's duration.
 */
fun GoogleCalendarEventTime.toTimeOfDay(block: String?): TimeOfDay = when(this) {
    is GoogleCalendarEventTime.AllDay -> TimeOfDay(
            null,
            // number of days between start and the last included day, no duration when it is zero
            dateStart.daysCountTo(dateEndExclusive.plusDays(-1)).takeIf { it != 0 }?.let { it.days },
        block,
        null
    )
    is GoogleCalendarEventTime.ByDateTimeRange -> TimeOfDay(
            dateTimeRange.from.timeOfDay(),
            dateTimeRange.duration,
        block,
        null
    )
}
