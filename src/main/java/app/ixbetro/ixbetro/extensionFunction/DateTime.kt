/*
 * Extension functions over Joda DateTime, Period and Long millis and the app's DateTimeDate,
 * DateTimeMonth and LocalTime, used to compare calendar days, count days and format dates for
 * display. Week membership and week start read the week-start-Sunday preference from
 * DI.preferences on every call. When that preference is off, Joda's ISO weeks are used, and those
 * start on Monday. Display strings come from SimpleDateFormat with the default locale. Most checks
 * compare against the clock at call time, so their results change as time passes.
 */
package app.ixbetro.ixbetro.extensionFunction

import java.text.SimpleDateFormat
import java.util.Locale

import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.LocalTime
import org.welvitra.diary.core.component.getWeekStartSunday
import org.welvitra.diary.core.currentTime
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import entity.support.WeekDay
import org.joda.time.DateTime
import org.joda.time.IllegalFieldValueException
import org.joda.time.Period
import org.joda.time.format.ISODateTimeFormat

/**
 * Compare date to today date
 * @param this if this is before today return -1
 * @return 1 - after today
 * @return 0 - the same day with today
 * @return -1 - this is before today
 */
fun DateTime.compareDateToToday(): Int {
    return when {
        // The same-day check runs first, so a moment earlier today yields 0 rather than -1.
        this.isTheSameDay(DateTime()) -> 0
        this.millis < currentTime() -> -1
        else -> 1
    }
}

fun Long.dateStringFormatISO(): String {
    return DateTime(this).formatISO()
}

fun Period.daysCountFrom(lastPeriodStart: DateTime): Int {
    // The duration is measured forward from lastPeriodStart, so real month lengths in that span
    // apply. standardDays truncates, so 36 hours gives 1.
    return this.toDurationFrom(lastPeriodStart).standardDays.toInt()
}

fun Period.daysCountFrom(lastPeriodStart: DateTimeDate): Int {
    return this.toDurationFrom(DateTime(lastPeriodStart.withTzMillis)).standardDays.toInt()
}

fun DateTimeMonth.format(yearRequired: Boolean = true): String {
    return if (yearRequired) SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(java.util.Date(this.firstDay.withTzMillis))
    else {
        // An exact millis match with the start of this month or next month picks a localized
        // label. Any other month falls through to its name.
        when (this.firstDay.withTzMillis) {
            DateTimeDate().startOfMonth().withTzMillis -> DI.strings.this_month
            DateTimeDate().plusMonths(1).startOfMonth().withTzMillis -> DI.strings.next_month
            else -> {
                // The year is left out only when the month falls in the current calendar year.
                val pattern = if (this.firstDay.year == DateTimeDate().year) "MMMM"
                else "MMMM yyyy"
                SimpleDateFormat(pattern, Locale.getDefault()).format(java.util.Date(this.firstDay.withTzMillis))
            }
        }
    }
}

fun DateTime.formatHourOnly(): String {
    // The pattern is chosen on each call, so in an English locale 14:05 prints as 02:05 PM or as
    // 14:05.
    return SimpleDateFormat(if (DI.environment.is12HourFormat) "hh:mm a" else "HH:mm", Locale.getDefault()).format(this.toDate())
}

fun LocalTime.format(): String {
    // This takes the current date and moment, then replaces only the hour and minute.
    return DateTime().withLocalTime(this).formatHourOnly()
}

fun DateTime.formatISO(): String {
    return this.toString(ISODateTimeFormat.dateTime())
}

fun DateTime.formatMonthOnly(): String {
    return SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(this.toDate())

}

fun Long.formatSimpleDate(): String {
    return DateTime(this).formatSimpleDate()
}

fun DateTime.formatSimpleDate(): String {
    return SimpleDateFormat("MMM dd", Locale.getDefault()).format( this.toDate())
}

fun DateTime.isBeforeToday(): Boolean {
    return this.isBefore(DateTimeDate().withTzMillis)
}


/**
 * return true if next monday or sunday depend on user settings
 */
fun DateTime.isNextWeek(): Boolean {
    return if (!DI.preferences.getWeekStartSunday()){
        // The weekyear is compared along with the week number, so days near a year boundary land
        // in the right ISO week.
        DateTime().plusWeeks(1).let { this.weekyear == it.weekyear && this.weekOfWeekyear == it.weekOfWeekyear }
    } else {
        // Both dates are normalized to a Sunday-based week start and then compared by millis.
        this.toDateTimeDate().startOfWeek().withTzMillis == DateTimeDate().plusWeeks(1).startOfWeek().withTzMillis
    }
}

fun DateTime.isTheSameDay(otherDate: Long): Boolean {
    return DateTime(otherDate).isTheSameDay(this)
}

fun DateTime.isTheSameDay(otherDate: DateTime): Boolean {
    // The fields are read in each DateTime's own zone, and the time of day is ignored.
    return this.year == otherDate.year && this.monthOfYear == otherDate.monthOfYear && this.dayOfMonth == otherDate.dayOfMonth
}

/**
 * return true if monday or sunday depend on user settings
 */
fun DateTime.isThisWeek(): Boolean {
    return if (!DI.preferences.getWeekStartSunday()){
        DateTime().let { this.weekyear == it.weekyear && this.weekOfWeekyear == it.weekOfWeekyear }
    } else this.toDateTimeDate().startOfWeek().withTzMillis == DateTimeDate().startOfWeek().withTzMillis
}

fun DateTime.isToday(): Boolean {
    return this.isTheSameDay(DateTime())
}

fun DateTime.isYesterday(): Boolean {
    // Shifting forward one day turns yesterday into today.
    return this.plusDays(1).isToday()
}

fun DateTimeDate.startOfWeek(): DateTimeDate {
    return if (!DI.preferences.getWeekStartSunday()){
        DateTime(this.withTzMillis).withDayOfWeek(1).toDateTimeDate()
    } else {
        // withDayOfWeek(1) gives this ISO week's Monday, and one day back gives the Sunday before
        // it. For example, Wednesday the 10th becomes Monday the 8th, then Sunday the 7th. A
        // Sunday is kept as-is, because this step would move it back a full week.
        if (this.dayOfWeek != WeekDay.Sunday) {
            DateTime(this.withTzMillis).withDayOfWeek(1).plusDays(-1).toDateTimeDate()
        } else this
    }
}

fun DateTimeDate.thisWeekInterval(weekStartOnSunday: Boolean): Pair<DateTimeDate, DateTimeDate> {
    val startDate = this.firstDayOfWeek(if (weekStartOnSunday) WeekDay.Sunday else WeekDay.Monday)
    // The end date is inclusive: start plus six days covers seven days.
    return startDate to startDate.plusDays(6)
}

fun Long.toDateTime(): DateTime {
    return DateTime(this)
}

fun Long.toDateTimeDate(): DateTimeDate {
    return DateTimeDate(this)
}

fun DateTime.toDateTimeDate(): DateTimeDate {
    return DateTimeDate(this)
}

fun Period.toMillisFrom(from: DateTime): Long {
    return this.toDurationFrom(from).millis
}

/**
 * Midnight is rebuilt from the date fields in the default zone, so the original zone is not kept.
 */
fun DateTime.toSameDateHereMidnight() = DateTime(this.year, this.monthOfYear, this.dayOfMonth, 0, 0)


/**
 * If Joda rejects the fields with IllegalFieldValueException, the call is retried with the hour
 * one higher and the same minute.
 */
fun DateTime.withLocalTime(localTime: LocalTime) = try {
    this
            .withHourOfDay(localTime.hourOfDay)
            .withMinuteOfHour(localTime.minuteOfHour)
} catch (e: IllegalFieldValueException) {
    this
            .withHourOfDay(localTime.hourOfDay + 1)
            .withMinuteOfHour(localTime.minuteOfHour)
}
