package org.welvitra.diary.utils

import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.component.DateTimeMonth
import org.welvitra.diary.appcore.entity.support.TodoIntervalType as IntervalType
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.appcore.extensionFunction.format
import org.welvitra.diary.appcore.extensionFunction.formatSimpleDateWithYear
import org.welvitra.diary.appcore.extensionFunction.isNextWeek
import org.welvitra.diary.appcore.extensionFunction.isThisWeek
import org.welvitra.diary.utils.extensionFunction.getString
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.util.Locale
import org.welvitra.diary.core.component.platform.formatSimple

/**
 * Collect the code for building complicated time and date label
 */
object DateTimeFormatter {

    fun dueTime(start: DateTimeDate, end: DateTimeDate?): String = when {
        // With no end date, the range is labelled as unspecified before any other case is checked.
        end == null -> Android.getString(R.string.time_no_specify)

        (start.dayOfMonth == 1) && (start.daysCountTo(end) in 28..31) -> DateTimeMonth(start).format(
            false
        )

        (!PreferenceImpl.weekStartSunday) && (start.dayOfWeek == 1) && (start.daysCountTo(end) == 7) -> {
            weekLabel(start.dateMidNight)
        }

        PreferenceImpl.weekStartSunday && (start.dayOfWeek == 7) && (start.daysCountTo(end) == 7) -> {
            weekLabel(start.dateMidNight)
        }

        // With an exclusive end, an end of tomorrow means the range's last day is today.
        end.isTomorrow() -> Android.getString(R.string.today)

        // Counted in calendar days to the last day, end minus one: an end 3 days ahead gives 2.
        start.isTodayOrEarlier() -> Android.getString(
            R.string.due_in_x_days,
            DateTimeDate().daysCountTo(end) - 1
        )

        // An end exactly one day after the start covers a single day, so only that day is shown.
        start == end.plusDays(-1) -> start.formatSimple(true)

        else -> {
            // Example: start on the 3rd and end on the 10th shows the span from the 3rd to the
            // 9th.
            Android.getString(
                R.string.section_interval, start.formatSimple(true),
                end.plusDays(-1).formatSimple()
            )
        }
    }

    /**
     * Uses a relative label when the week is this week or next week; any other week is shown as an
     * explicit start and end date.
     */
    private fun weekLabel(time: DateTime): String {
        return if (time.isThisWeek()) {
            getString(R.string.this_week)
        } else if (time.isNextWeek()) {
            getString(R.string.next_week)
        } else {
            // Adding 6 days gives the last day of a 7-day week that starts on the given day.
            val end = time.plusDays(6)
            getString(
                R.string.week_with_date_start,
                time.formatSimpleDateWithYear(false),
                end.formatSimpleDateWithYear(false)
            )
        }
    }

    fun interval(dateStart: DateTimeDate?, interval: TodoSectionInterval): String {
        return when {
            interval.intervalType == IntervalType.NoSpecify -> {
                Android.getString(R.string.time_no_specify)
            }
            // This is checked before the dueTime case, so a one-day interval shows the date with
            // its year.
            isSingleDay(dateStart, interval) -> {
                // isSingleDay has already checked that dateStart is non-null.
                dateStart!!.formatSimpleDateWithYear()
            }
            dateStart != null && interval.length == 1 -> {
                // The end is computed from the interval, so a one-unit month or week can match
                // dueTime's month or week labels.
                dueTime(dateStart, dateStart.plusInterval(interval))

            }
            else -> formatInterval(dateStart, interval)
        }
    }

    private fun isSingleDay(
        dateStart: DateTimeDate?,
        interval: TodoSectionInterval
    ) = dateStart != null && interval.intervalType == IntervalType.Days && interval.length == 1

    private fun formatInterval(date: DateTimeDate?, interval: TodoSectionInterval) =
        Android.getString(
            R.string.section_interval,
            date?.formatSimple() ?: "N/A",
            date?.plusInterval(interval)?.plusDays(-1)?.formatSimple() ?: "N/A"
        )

    fun month(dateWithMonth: DateTimeDate): String =
        SimpleDateFormat("MMMM, yyyy", Locale.getDefault()).format(dateWithMonth.dateMidNight.toDate())

}
