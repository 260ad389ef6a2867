/*
 * Builds display strings for diary date ranges and section intervals from Android string
 * resources. interval is the entry point for sections: it picks a no-specify label, a single date,
 * dueTime for other one-unit intervals, or a plain start-to-end range. dueTime treats end as
 * exclusive and tests its cases in order. Month and week spans, which honour the Sunday-start
 * preference, therefore win over the today and due-in-days labels. formatByWeek names this week or
 * next week, and otherwise gives a dated seven-day range.
 */
package app.ixbetro.ixbetro.component

import app.ixbetro.ixbetro.R
import app.ixbetro.ixbetro.extensionFunction.format
import app.ixbetro.ixbetro.extensionFunction.isNextWeek
import app.ixbetro.ixbetro.extensionFunction.isThisWeek
import org.welvitra.diary.appcore.entity.support.IntervalType
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.core.daysCountFromToday
import org.welvitra.diary.core.daysCountTo
import org.welvitra.diary.core.component.platform.formatSimple
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.weekStartSunday
import org.welvitra.diary.core.component.platform.Formatter
import org.welvitra.diary.core.extensionFunction.formatSimpleDateWithYear
import org.welvitra.diary.utils.extensionFunction.getString
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.util.Locale

object FormatterAndroidImpl : Formatter {
    override fun dueTime(start: DateTimeDate, end: DateTimeDate?): String {
        return when {
            end == null -> {
                Android.getString(R.string.time_no_specify)
            }
            // A span that starts on the 1st and lasts 28 to 31 days is labelled as that month.
            start.dayOfMonth == 1 && start.daysCountTo(end) in 28..31 -> DateTimeMonth(start).format(false)
            // In Joda, dayOfWeek 1 is Monday and 7 is Sunday, so a 7-day span from the configured
            // first weekday is shown as a week.
            !preferences.weekStartSunday && start.dayOfWeek == 1 && start.daysCountTo(end) == 7 ->
                formatByWeek(start.dateMidNight)
            preferences.weekStartSunday && start.dayOfWeek == 7 && start.daysCountTo(end) == 7 ->
                formatByWeek(start.dateMidNight)
            // An end of tomorrow is checked before the countdown, so a range that ends today reads
            // as today.
            end.isTomorrow -> Android.getString(R.string.today)
            start.isTodayOrEarlier -> {
                // Example: an end 3 days from today gives "due in 2 days".
                val daysFromToday = end.daysCountFromToday()
                val days = daysFromToday - 1
                Android.getString(R.string.due_in_x_days, days)
            }

            // A range one day long shows only its start date.
            start == end.plusDays(-1) -> {
                start.formatSimple(true)
            }

            else -> {
                val s  = start.formatSimple(true)
                // The shown end is end minus one day, the last day included in the range.
                val e = end.plusDays(-1).formatSimple()
                Android.getString(R.string.section_interval, s, e)
            }
        }
    }

    override fun formatByWeek(weekStart: DateTime): String {
        return when {
            weekStart.isThisWeek() -> getString(R.string.this_week)
            weekStart.isNextWeek() -> getString(R.string.next_week)
            else -> {
                getString(R.string.week_with_date_start,
                        weekStart.formatSimpleDateWithYear(false),
                        weekStart.plusDays(6).formatSimpleDateWithYear(false))
            }
        }

    }

    private fun simpleSectionInterval(dateStart: DateTimeDate?, interval: TodoSectionInterval): String {
        // A null start gives N/A for both ends.
        val s  = dateStart?.formatSimple() ?: "N/A"
        val e = dateStart?.plusInterval(interval)?.plusDays(-1)?.formatSimple() ?: "N/A"
        return Android.getString(R.string.section_interval, s, e)
    }

    private fun singleDate(dateStart: DateTimeDate?, interval: TodoSectionInterval): Boolean {
        return dateStart!= null && interval.intervalType == IntervalType.Days && interval.length == 1
    }

    override fun interval(dateStart: DateTimeDate?, interval: TodoSectionInterval): String {
        return when {
            interval.intervalType == IntervalType.NoSpecify -> Android.getString(R.string.time_no_specify)
            // singleDate has already checked that dateStart is non-null, and the !! relies on
            // that.
            singleDate(dateStart, interval) -> dateStart!!.formatSimpleDateWithYear()
            // Reached only for one-unit intervals whose type is not Days; dueTime may label these
            // as a month or a week.
            dateStart != null && interval.length == 1 -> {
                dueTime(dateStart, dateStart.plusInterval(interval))
            }
            else -> simpleSectionInterval(dateStart, interval)
        }
    }

    override fun month(dateWithMonth: DateTimeDate): String {
        val df = SimpleDateFormat("MMMM, yyyy", Locale.getDefault())
        return df.format(dateWithMonth.dateMidNight.toDate())
    }

    /**
     * A getter, so the preferences are fetched from DI on every use.
     */
    val preferences: Preferences get() = DI.preferences
}
