/*
 * Represents an external calendar event's time as an all-day date span with an exclusive end date,
 * a single instant, or an instant range. It converts between that form, separate start and end
 * values, and the app's TimeOfDay. The companion builds events from a start/end pair or from a
 * date plus a scheduling span, and the extension properties read back the start, end, date range
 * and duration. toExternalCalendarEventTime goes the other way. For an untimed single-day block
 * item, it reads the scheduler, that date's in-effect scheduled items and the day structure, and
 * starts the event after the latest session inside the block.
 */
package component.externalCalendar

import com.soywiz.klock.minutes

import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeRange
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.days

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.toDateTime

import value.SchedulingSpan
import value.getEndDateOrNull
import entity.ScheduledItem
import entity.Scheduler
import entity.TimeOfDay
import entity.support.getBlockOrNull
import entity.support.calendarPin.CalendarItemState
import kotlin.collections.first
import operation.schedule.GetDayStructure
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.plusCappedAtEndOfDay
import org.welvitra.diary.core.extensionFunction.timeOfDay
import org.welvitra.diary.core.extensionFunction.toDateTimeTz

sealed class ExternalCalendarEventTime {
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
         * When the span yields no end date, the event covers only the given date, so the exclusive
         * end is that date plus one day.
         */
        fun allDay(date: DateTimeDate, span: SchedulingSpan) = AllDay(date, (span.getEndDateOrNull(date) ?: date).plusDays(1))

        /**
         * For an all-day start, the end date is treated as exclusive. maxOf forces it at least one
         * day past the start, so an end on or before the start still gives a one-day event.
         */
        fun fromStartAndEnd(start: ExternalCalendarStartOrEndTime, endTime: ExternalCalendarStartOrEndTime): ExternalCalendarEventTime = when (start) {
            is ExternalCalendarStartOrEndTime.AllDay ->
                AllDay(start.date, maxOf(endTime.date, start.date.plusDays(1)))
            is ExternalCalendarStartOrEndTime.DateTime -> {
                val startDateTime = start.dateTime.toDateTime()
                val endDateTime =  when (endTime) {
                    // A timed start with an all-day end gets a 30 minute range
                    is ExternalCalendarStartOrEndTime.AllDay -> start.dateTime.toDateTime() + 30.minutes
                    is ExternalCalendarStartOrEndTime.DateTime -> endTime.dateTime.toDateTime()
                }
                val range = DateTimeRange(startDateTime, endDateTime)
                ByDateTimeRange(range)
            }
        }
    }
}

val ExternalCalendarEventTime.start: ExternalCalendarStartOrEndTime
    get() = when (this) {
        is ExternalCalendarEventTime.AllDay -> ExternalCalendarStartOrEndTime.AllDay(dateStart)
        is ExternalCalendarEventTime.ByDateTimeRange -> ExternalCalendarStartOrEndTime.DateTime(dateTimeRange.from.toDateTimeTz())
        is ExternalCalendarEventTime.ByDateTime -> ExternalCalendarStartOrEndTime.DateTime(dateTime.toDateTimeTz())
    }

/**
 * An all-day end is turned back into the last covered date by stepping back one day. A single
 * instant reports the same moment as both start and end.
 */
val ExternalCalendarEventTime.end: ExternalCalendarStartOrEndTime
    get() = when (this) {
        is ExternalCalendarEventTime.AllDay -> ExternalCalendarStartOrEndTime.AllDay(dateEndExclusive.plusDays(-1))
        is ExternalCalendarEventTime.ByDateTimeRange -> ExternalCalendarStartOrEndTime.DateTime(dateTimeRange.to.toDateTimeTz())
        is ExternalCalendarEventTime.ByDateTime -> ExternalCalendarStartOrEndTime.DateTime(dateTime.toDateTimeTz())
    }

val ExternalCalendarEventTime.range: org.welvitra.diary.core.component.DateRange
    get() = org.welvitra.diary.core.component.DateRange(start.date, end.date)

val ExternalCalendarEventTime.duration: TimeSpan?
    get() = when (this) {
        is ExternalCalendarEventTime.AllDay -> {
            val end = dateEndExclusive.plusDays(-1)
            // A one-day event has no duration. Longer events count days inclusively, adding one so
            // both the first and last covered dates are included.
            if (dateStart == end) null else (dateStart.daysCountToAbs(end) + 1).days
        }
        is ExternalCalendarEventTime.ByDateTimeRange -> dateTimeRange.duration
        is ExternalCalendarEventTime.ByDateTime -> null
    }

/**
 * Only the block name survives for all-day events. A range keeps its duration only when it starts
 * and ends on the same calendar date, so ranges crossing midnight lose it.
 */
fun ExternalCalendarEventTime.toTimeOfDay(block: String?): TimeOfDay {
    return when (this) {
        is ExternalCalendarEventTime.AllDay -> TimeOfDay(from = null, duration = null, block = block, blockIndex = null)
        is ExternalCalendarEventTime.ByDateTimeRange -> TimeOfDay(
            from = dateTimeRange.from.timeOfDay(),
            duration = if (dateTimeRange.from.date == dateTimeRange.to.date) dateTimeRange.duration else null,
            block = block,
            blockIndex = null
        )
        is ExternalCalendarEventTime.ByDateTime -> TimeOfDay(from = dateTime.timeOfDay(), duration = null, block = block, blockIndex = null)
    }
}

/**
 * A timed item becomes a range. UntilDone and one-day spans use the item's own duration or 30
 * minutes, while longer day spans last their day count. Untimed items become all-day unless a
 * block is set and the span is a single day.
 */
suspend fun TimeOfDay.toExternalCalendarEventTime(date: DateTimeDate, scheduler: String?, span: SchedulingSpan, repositories: Repositories): ExternalCalendarEventTime {
    if (from != null) {
        val fromDateTime = date.toDateTime(from)
        val duration = if (span is SchedulingSpan.UntilDone || span is SchedulingSpan.Days && span.daysCount == 1 ) {
            duration ?: 30.0.minutes
        } else {
            (span as SchedulingSpan.Days).daysCount.days
        }
        return ExternalCalendarEventTime.ByDateTimeRange(DateTimeRange(fromDateTime, fromDateTime + duration))
    } else {
        if (block == null) return ExternalCalendarEventTime.allDay(date, span)

        if (span !is SchedulingSpan.Days) return ExternalCalendarEventTime.allDay(date, span)
        if (span.daysCount != 1) return ExternalCalendarEventTime.allDay(date, span)

        // Place a single-day block event right after the latest session of this calendar that starts inside the block.
        val scheduler = scheduler?.let { repositories.schedulers.getItem(it) } as? Scheduler.ExternalCalendar
        // Sessions are this scheduler's in-effect items on the same date, matched by no-timezone
        // millis. The list is empty when no scheduler id is given or it does not resolve to an
        // external calendar scheduler.
        val sessions: List<ScheduledItem> = if (scheduler == null) emptyList()
        else repositories.scheduledItems.queryCastOld(OldQuerySpec(
            equalsTo = mapOf<String, Any?>(
                "sessionInfo_scheduler" to scheduler.id,
                "date" to date.noTzMillis,
                "state" to CalendarItemState.InEffect.intValue
            )
        ))
        val dayStructureUseCase = GetDayStructure(repositories)
        val dayStructure = dayStructureUseCase.runForDate(date)
        // Falls back to all-day when the day structure has no such block or the block has no
        // ranges.
        val block = dayStructure.getBlockOrNull(block)?.takeIf { it.ranges.isNotEmpty()} ?: return ExternalCalendarEventTime.allDay(date, span)
        // Only the first range of the block is used, and its end is capped at the end of the day.
        val blockRange = block.ranges.first().let { blockRange ->
            blockRange.start to blockRange.start.plusCappedAtEndOfDay(blockRange.span)
        }
        var from = blockRange.first
        val to = blockRange.second
        // Only sessions starting within the half-open window from block start to block end count,
        // and the one starting latest wins. For example, in a 9:00–12:00 block with sessions at
        // 9:00 (60 minutes) and 10:00 (no duration), the 10:00 session is picked.
        sessions.filter { it.timeOfDay.from != null }.mapNotNull { session ->
            if (session.timeOfDay.from!! < from || session.timeOfDay.from!! >= to) null else session.timeOfDay
        }.maxByOrNull { it.from!! }?.let {
            // The start moves to that session's end, using 30 minutes when it has no duration, so
            // 10:00 becomes 10:30. If the capped time comes back null, the block start is kept.
            val fromAfterLastSession = it.from!!.plusCappedAtEndOfDay(it.duration ?: 30.0.minutes)
            from = fromAfterLastSession ?: from
        }
        val fromDateTime = date.toDateTime(from)
        // The end is not limited to the block's end: it is simply the start plus this item's
        // duration, or 30 minutes.
        return ExternalCalendarEventTime.ByDateTimeRange(DateTimeRange(fromDateTime, fromDateTime + (duration ?: 30.0.minutes)))
    }
}
