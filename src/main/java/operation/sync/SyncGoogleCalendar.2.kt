package operation.sync

import com.badoo.reaktive.maybe.filter
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import com.soywiz.klock.DateTimeRange
import com.soywiz.klock.TimeSpan

import component.googleCalendar.GoogleCalendarEventTime

import entity.DateScheduler
import entity.TimeOfDay
import entity.support.calendarPin.CalendarItemState
import entity.support.getBlockOrNull

import operation.timeBlocking.GetDayStructure

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.plusCappedAtEndOfDay

/**
 * Three cases: an explicit start gives a timed range, a block gives a slot inside the block, and
 * otherwise the event is all-day.
 */
fun TimeOfDay.toGoogleCalendarEventTime(
    date: DateTimeDate,
    scheduler: String?,
    repositories: Repositories
): Single<GoogleCalendarEventTime> {
    return if (from != null) singleOf<GoogleCalendarEventTime>(
        date.toDateTime(from!!).let {
            GoogleCalendarEventTime.ByDateTimeRange(DateTimeRange(it, it + (duration ?: TimeSpan.fromMinutes(30))))
        }
    ) else {
        if (block != null) {
            // If the scheduler is not a Google Calendar session, no events are queried and the
            // block's first range start is used.
            repositories.dateSchedulers.getItemCast(scheduler)
                .filter { it is DateScheduler.CalendarSession.GoogleCalendar }
                .map { it as DateScheduler.CalendarSession.GoogleCalendar }
                .asSingleOfNullable()
                .flatMap { calendar: DateScheduler.CalendarSession.GoogleCalendar? ->
                    if (calendar != null) {
                        // This matches only in-effect items of this calendar session on this date.
                        repositories.scheduledDateItems.queryCastOld(
                            OldQuerySpec(
                                null,
                                mapOf(
                                    "sessionInfo_scheduler" to calendar.id,
                                    "date" to date.noTzMillis,
                                    "state" to CalendarItemState.InEffect.intValue
                                )
                            )
                        )
                    } else singleOf(emptyList())
                }
                .flatMap { sameDayGoogleCalendarEvents ->
                    GetDayStructure(repositories).runForDate(date)
                        .map { dayStructure ->
                            val blockInDayStructure = dayStructure.getBlockOrNull(block)?.takeIf { it.ranges.isNotEmpty() }
                            // If the block is missing from the day structure or has no ranges, the
                            // result is null and becomes an all-day event.
                            if (blockInDayStructure == null) {
                                null
                            } else {
                                (blockInDayStructure.ranges.first().start to blockInDayStructure.ranges.first().start.plusCappedAtEndOfDay(blockInDayStructure.ranges.first().span)).let { (start, end) ->
                                    // Start after the latest same-day event that begins inside the block
                                    sameDayGoogleCalendarEvents
                                        .filter { it.timeOfDay.from != null }
                                        .mapNotNull { googleCalendarEvent ->
                                            val googleCalendarEventTimeOfDay = googleCalendarEvent.timeOfDay
                                            // Comparisons are strict, so an event starting exactly
                                            // at the block start is ignored. For example, with
                                            // block 9:00–11:00 and events at 9:30 (45 min) and
                                            // 10:00 (no duration), the start is 10:30.
                                            if (googleCalendarEventTimeOfDay.from!! > start && googleCalendarEventTimeOfDay.from!! < end) googleCalendarEventTimeOfDay else null
                                        }
                                        .maxByOrNull { it.from!! }?.let {
                                            // Events without a duration count as 30 minutes, and
                                            // the end is capped at end of day.
                                            it.from!!.plusCappedAtEndOfDay(it.duration ?: TimeSpan.fromMinutes(30))
                                        } ?: start
                                }.let { date.toDateTime(it) }
                            }
                        }
                }
                .map { dateTime ->
                    if (dateTime == null) {
                        GoogleCalendarEventTime.allDay(date, duration)
                    } else {
                        GoogleCalendarEventTime.ByDateTimeRange(DateTimeRange(dateTime, dateTime + (duration ?: TimeSpan.fromMinutes(30))))
                    }
                }
        } else {
            singleOf(GoogleCalendarEventTime.allDay(date, duration))
        }
    }
}
