/*
 * Kotlin extension functions over Joda-Time DateTime and Period, epoch-millisecond Longs and the
 * app's DateTimeDate, DateTimeMonth and LocalTime, used to convert values, compare them by
 * calendar day or week, and format them for display. Formatting uses SimpleDateFormat with the
 * default locale. Several functions read DI settings (12-hour clock, Sunday week start, string
 * resources) or the current clock, so the same input can give different results on different days
 * or with different settings.
 */
package org.welvitra.diary.appcore.extensionFunction

import java.text.SimpleDateFormat
import java.util.Locale

import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.component.DateTimeMonth
import org.welvitra.diary.appcore.component.LocalTime
import org.welvitra.diary.appcore.utils.DateUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.Duration
import org.joda.time.Period
import org.joda.time.format.ISODateTimeFormat

/**
 * Rebuilds the value from its year, month and day fields with time set to 00:00, so
 * 2021-03-05T17:40 becomes 2021-03-05T00:00 in the default zone.
 */
fun DateTime.toSameDateHereMidnight(): DateTime {
    return DateTime(year, monthOfYear, dayOfMonth, 0, 0)
}

fun DateTime.toDateTimeDate(): DateTimeDate {
    return DateTimeDate(this)
}

fun DateTime.formatISO(): String {
    return toString(ISODateTimeFormat.dateTime())
}

fun DateTime.formatSimpleDate(): String {
    return SimpleDateFormat("MMM dd", Locale.getDefault()).format(this.toDate())
}

fun DateTime.isBeforeToday(): Boolean {
    return this.isBefore(DateTimeDate().dateMidNight)
}

fun Long.formatSimpleDate(): String {
    return DateTime(this).formatSimpleDate()
}

fun Period.toMillisFrom(from: DateTime): Long {
    return this.toDurationFrom(from).millis
}

/**
 * standardDays truncates the duration of the period laid from now, so a period lasting 36 hours
 * counts as 1 day.
 */
fun Period.daysCountFromNow(): Int {
    return this.toDurationFrom(DateTime()).standardDays.toInt()
}

fun Period.daysCountFrom(lastPeriodStart: DateTime): Int {
    return this.toDurationFrom(lastPeriodStart).standardDays.toInt()
}

fun Period.daysCountFrom(lastPeriodStart: DateTimeDate): Int {
    return this.toDurationFrom(lastPeriodStart.dateMidNight).standardDays.toInt()
}

fun Long.dateStringFormatISO(): String {
    return DateTime(this).formatISO()
}

fun Long.toDateTime(): DateTime {
    return DateTime(this)
}

fun Long.toDateTimeDate(): DateTimeDate {
    return DateTimeDate(this)
}

fun DateTime.isTheSameDay(otherDate: Long): Boolean {
    return DateTime(otherDate).isTheSameDay(this)
}

fun DateTime.isToday(): Boolean {
    return this.isTheSameDay(DateTime())
}

/**
 * A date is yesterday when the same moment one day later falls on today's calendar day.
 */
fun DateTime.isYesterday(): Boolean {
    return this.plusDays(1).isToday()
}

/**
 * The same-day check comes first, so any time today gives 0 even if it is earlier than now;
 * otherwise past instants give -1 and future ones give 1.
 */
fun DateTime.compareDateToToday(): Int {
    return when {
        this.isTheSameDay(DateTime()) -> 0
        this.millis < currentTime() -> -1
        else -> 1
    }
}

/**
 * Compares only calendar fields, each read in its own value's zone, so times of day are ignored.
 */
fun DateTime.isTheSameDay(otherDate: DateTime): Boolean {
    return this.year == otherDate.year &&
            this.monthOfYear == otherDate.monthOfYear &&
            this.dayOfMonth == otherDate.dayOfMonth
}

fun DateTime.withLocalTime(localTime: LocalTime): DateTime {
    return this.withHourOfDay(localTime.hourOfDay)
            .withMinuteOfHour(localTime.minuteOfHour)
}

fun DateTime.formatTimeStamp(): String {
    // The pattern is chosen by DateUtils from the negated 12-hour flag and whether the year
    // differs from the current year.
    return SimpleDateFormat(DateUtils.formatTimeStampPattern(!DI.run {
        environment.is12HourFormat
    }, year != DateTime().year), Locale.getDefault())
            .format(toDate())
}

fun DateTimeDate.startOfWeek(): DateTimeDate {
    return run {
        val weekStartSunday = DI.run { preference.weekStartSunday }
        when {
            !weekStartSunday -> this.dateMidNight.withDayOfWeek(DateTimeConstants.MONDAY).toDateTimeDate()
            // For a Sunday start, a Wednesday moves to the Monday of its ISO week and back one day
            // to the preceding Sunday; a Sunday is already the start and is returned unchanged.
            dayOfWeek != DateTimeConstants.SUNDAY -> this.dateMidNight.withDayOfWeek(DateTimeConstants.MONDAY).plusDays(-1).toDateTimeDate()
            else -> this
        }
    }
}

fun DateTime.formatHourOnly(): String {
    return SimpleDateFormat(if (DI.run { environment.is12HourFormat }) "hh:mm a" else "HH:mm",
            Locale.getDefault()).format(toDate())
}

fun LocalTime.format(): String {
    return forToday().formatHourOnly()
}

fun DateTime.formatMonthOnly(): String {
    return SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(toDate())
}

fun Long.formatSimpleDateWithYear(): String {
    return this.toDateTime().formatSimpleDateWithYear(yearRequired = false)
}

fun DateTimeDate.formatSimpleDateWithYear(yearRequired: Boolean = true): String {
    return this.dateMidNight.formatSimpleDateWithYear(yearRequired)
}

/**
 * With yearRequired true the date is always formatted; only when it is false are today and
 * yesterday replaced by text labels.
 */
fun DateTime.formatSimpleDateWithYear(yearRequired: Boolean = true): String {
    return when {
        yearRequired -> SimpleDateFormat(DateUtils.formatSimpleDateWithYearPattern(this.year, yearRequired), Locale.getDefault()).format(this.toDate())
        this.isToday() -> DI.run { stringResource.today }
        this.isYesterday() -> DI.run { stringResource.yesterday }
        else -> SimpleDateFormat(DateUtils.formatSimpleDateWithYearPattern(this.year, yearRequired), Locale.getDefault()).format(this.toDate())
    }
}

fun DateTime.isThisWeek(): Boolean {
    // Monday-start weeks compare ISO week number together with weekyear, because early January
    // days can belong to the previous year's week; Sunday-start weeks compare start-of-week millis
    // instead.
    return if (!DI.run { preference.weekStartSunday }) DateTime().let { it.weekOfWeekyear == this.weekOfWeekyear && it.weekyear == this.weekyear }
    else this.toDateTimeDate().startOfWeek().millis == DateTimeDate().startOfWeek().millis
}

fun DateTime.isNextWeek(): Boolean {
    return if (!DI.run { preference.weekStartSunday }) DateTime().plusWeeks(1).let { it.weekOfWeekyear == this.weekOfWeekyear && it.weekyear == this.weekyear }
    else this.toDateTimeDate().startOfWeek().millis == DateTimeDate().plusWeeks(1).startOfWeek().millis
}

fun DateTimeDate.thisWeekInterval(weekStartOnSunday: Boolean): Pair<DateTimeDate, DateTimeDate> {
    val start = this.firstDayOfWeek(weekStartOnSunday)
    // The end is six days after the start, so the pair spans seven days inclusive.
    val end = start.plusDays(6)
    return start to end
}

fun DateTimeMonth.format(yearRequired: Boolean = true): String {
    return if (yearRequired) {
        SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(firstDay.dateMidNight.toDate())
    } else {
        when {
            // Relative labels apply only when the month's first day matches the start of this or
            // next month; other months drop the year when it is the current one.
            this.firstDay.millis == DateTimeDate().startOfMonth().millis -> DI.run { stringResource.thisMonth }
            this.firstDay.millis == DateTimeDate().plusMonths(1).startOfMonth().millis -> DI.run { stringResource.nextMonth }
            else -> {
                val pattern = if (firstDay.dateMidNight.year == DateTimeDate().year) {
                    "MMMM"
                } else {
                    "MMMM yyyy"
                }
                SimpleDateFormat(pattern, Locale.getDefault()).format(firstDay.dateMidNight.toDate())
            }
        }
    }
}
