package app.ixbetro.ixbetro.component

import app.ixbetro.ixbetro.R
import org.welvitra.diary.appcore.extensionFunction.format
import org.welvitra.diary.appcore.extensionFunction.isThisWeek
import org.welvitra.diary.appcore.extensionFunction.isNextWeek
import org.welvitra.diary.appcore.entity.support.TodoIntervalType as IntervalType
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.component.DateTimeMonth
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.weekStartSunday
import org.welvitra.diary.appcore.extensionFunction.formatSimpleDateWithYear
import org.welvitra.diary.utils.extensionFunction.getString
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.util.Locale

object DateTimeFormatter {
    /**
     * Read from DI on every access rather than cached, so the week-start setting is always
     * current.
     */
    val preferences: Preferences
        get() = DI.preferences

    fun dueTime(start: DateTimeDate, end: DateTimeDate?): String {
        return when {
            end == null -> Android.getString(R.string.time_no_specify)
            // a range covering a whole month is shown as that month
            start.dayOfMonth == 1 && start.daysCountTo(end) in 28..31 -> DateTimeMonth(start).format(false)
            // The checks run in order, so a whole-month or whole-week range wins over the today
            // and due-in labels below. A 7-day range counts as a week only if it starts on day 1,
            // or on day 7 when weekStartSunday is set.
            !preferences.weekStartSunday && start.dayOfWeek == 1 && start.daysCountTo(end) == 7 -> formatByWeek(start.dateMidNight)
            preferences.weekStartSunday && start.dayOfWeek == 7 && start.daysCountTo(end) == 7 -> formatByWeek(start.dateMidNight)
            // An end of tomorrow means the last covered day is today.
            end.isTomorrow() -> Android.getString(R.string.today)
            // Counted in calendar days to the last day, end minus one: an end 3 days ahead gives 2.
            start.isTodayOrEarlier() -> Android.getString(R.string.due_in_x_days, DateTimeDate().daysCountTo(end) - 1)
            // A one-day range not caught above is shown as its single date.
            start == end.plusDays(-1) -> start.formatSimple(true)
            else -> Android.getString(R.string.section_interval, start.formatSimple(true), end.plusDays(-1).formatSimple())
        }
    }

    fun interval(dateStart: DateTimeDate?, interval: TodoSectionInterval): String {
        return if (interval.intervalType == IntervalType.NoSpecify) Android.getString(R.string.time_no_specify)
        else {
            if (singleDate(dateStart, interval)) {
                dateStart!!.formatSimpleDateWithYear()
            } else {
                // A single-unit interval of another type, such as one week or one month, goes
                // through dueTime so it can get a week, month or due-in label.
                if (dateStart != null && interval.length == 1) {
                    this.dueTime(dateStart, dateStart.plusInterval(interval))
                } else {
                    simpleSectionInterval(dateStart, interval)
                }
            }
        }
    }

    fun month(dateWithMonth: DateTimeDate): String {
        // Full month name and four-digit year in the device's default locale.
        return SimpleDateFormat("MMMM, yyyy", Locale.getDefault()).format(dateWithMonth.dateMidNight.toDate())
    }

    private fun formatByWeek(weekStart: DateTime): String {
        return when {
            weekStart.isThisWeek() -> getString(R.string.this_week)
            weekStart.isNextWeek() -> getString(R.string.next_week)
            else -> {
                val from = weekStart.formatSimpleDateWithYear(false)
                // The label shows the inclusive week, from the start day to start plus six days.
                val to = weekStart.plusDays(6).formatSimpleDateWithYear(false)
                getString(R.string.week_with_date_start, from, to)
            }
        }
    }

    private fun simpleSectionInterval(dateStart: DateTimeDate?, interval: TodoSectionInterval): String {
        val s1 = dateStart?.formatSimple() ?: "N/A"
        // The end shown is the last day of the interval, one day before what plusInterval returns.
        // With no start date, both sides read N/A.
        val s2 = dateStart?.plusInterval(interval)?.plusDays(-1)?.formatSimple() ?: "N/A"
        return Android.getString(R.string.section_interval, s1, s2)

    }

    private fun singleDate(dateStart: DateTimeDate?, interval: TodoSectionInterval): Boolean {
        return dateStart != null && interval.intervalType == IntervalType.Days && interval.length == 1
    }
}
