/*
 * Wraps a Joda DateTime as a calendar day. Comparisons, millis, strings and arithmetic go through
 * the lazily computed start-of-day instant, while the day, month, year and weekday getters read
 * the raw dateTime. Every arithmetic method returns a new instance. Checks against "today" read
 * the clock on each call, except the lazy month flags. When the start of day cannot be computed,
 * the superBigValue instance takes its place.
 */
package org.welvitra.diary.appcore.component

import java.text.SimpleDateFormat

import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.appcore.extensionFunction.formatISO
import org.welvitra.diary.appcore.extensionFunction.isToday
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.toDateTimeDate
import org.welvitra.diary.appcore.extensionFunction.withLocalTime
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.IllegalFieldValueException
import org.joda.time.Interval
import org.joda.time.Period

data class DateTimeDate(val dateTime: DateTime): Comparable<DateTimeDate> {

    constructor(time: Long): this(DateTime(time))

    constructor(): this(DateTime())

    /**
     * Midnight millis, so two instances of the same day at different times have equal millis.
     */
    val millis by lazyFast { dateMidNight.millis }

    val stringISO by lazyFast {
        dateMidNight.formatISO()
    }

    val stringShort by lazyFast {
        stringISO.substring(0, 10)
    }

    /**
     * The last millisecond of this day: the next day's midnight minus one. On a 24-hour day that
     * is midnight plus 86,399,999.
     */
    val endDay by lazyFast { plusDays(1).millis - 1 }

    /**
     * Lazily cached, so "current month" is fixed at the first access and does not move if the
     * instance outlives the month.
     */
    val isBeforeCurrentMonth by lazyFast { DateTimeMonth(dateMidNight).firstDay.millis < DateTimeMonth().firstDay.millis }
    val isCurrentMonthOrBefore by lazyFast { DateTimeMonth(dateMidNight).firstDay.millis <= DateTimeMonth().firstDay.millis }

    // Falls back to the super big value when the start of day cannot be computed
    val dateMidNight: DateTime by lazyFast {
        try {
            dateTime.withTimeAtStartOfDay()
        } catch (e: ArithmeticException) {
            loge { "DateTimeDate getDateMidNight: $e" }
            superBigValue().dateMidNight
        }
    }

    fun isSuperBigValue() = millis >= 9223372034854775807L

    val dayOfMonth get() = dateTime.dayOfMonth

    val dayOfYear get() = dateTime.dayOfYear

    val monthOfYear get() = dateTime.monthOfYear

    val year get() = dateTime.year

    val dayOfWeek get() = dateTime.dayOfWeek

    /**
     * DateTimeDate() has today's midnight as its millis, so any earlier calendar day is true.
     */
    fun isBeforeToday() = dateMidNight.millis < DateTimeDate().millis

    fun isAfterToday(): Boolean {
        return dateMidNight.millis > DateTime().withTimeAtStartOfDay().millis
    }

    fun isTomorrow(): Boolean {
        return dateMidNight.plusDays(-1).isToday()
    }

    fun isToday() = dateMidNight.isToday()

    fun isTodayOrEarlier(): Boolean {
        return dateMidNight.millis <= DateTime().withTimeAtStartOfDay().millis
    }

    fun isTodayOrAfter(): Boolean {
        // Strictly after yesterday's midnight, so today's midnight counts.
        return isAfter(yesterday())
    }

    fun isBefore(anotherDate: DateTimeDate) = millis < anotherDate.millis
    fun isBeforeOrEqual(anotherDate: DateTimeDate) = millis <= anotherDate.millis

    fun isAfter(anotherDate: DateTimeDate) = dateMidNight.millis > anotherDate.millis

    fun daysCountFromToday(): Int {
        // Measures from the current instant, not today's midnight, and standardDays truncates.
        // With now at 15:00, tomorrow's 9-hour gap gives 0 and yesterday's 39-hour gap gives -1.
        return if (dateMidNight.isAfterNow) {
            val duration = Interval(DateTime(), dateMidNight).toDuration()
            duration.standardDays.toInt()
        } else {
            val duration = Interval(dateMidNight, DateTime()).toDuration()
            0 - duration.standardDays.toInt()
        }
    }

    fun daysCountTo(endDate: DateTimeDate): Int {
        // Signed whole days between the two midnights: from the 10th to the 13th gives 3, and the
        // reverse gives -3.
        return if (endDate < this)  {
            val duration = Interval(endDate.dateMidNight, dateMidNight)
            -Days.daysIn(duration).days
        } else {
            val duration = Interval(dateMidNight, endDate.dateMidNight)
            Days.daysIn(duration).days
        }
    }

    fun daysBetweenCount(anotherDate: DateTimeDate): Int {

        // Same as daysCountTo, but always non-negative.
        return if (anotherDate >= this) {
            val duration = Interval(dateMidNight, anotherDate.dateMidNight)
            Days.daysIn(duration).days
        } else {
            val duration = Interval(anotherDate.dateMidNight, dateMidNight)
            Days.daysIn(duration).days
        }

    }

    fun plusPeriod(period: Period) = DateTimeDate(dateMidNight.withPeriodAdded(period, 1))

    /**
     * noPeriod is the multiplier, so a two-week period with 3 adds six weeks.
     */
    fun plusPeriods(period: Period, noPeriod: Int) = DateTimeDate(dateMidNight.withPeriodAdded(period, noPeriod))

    fun plusDays(days: Int) = DateTimeDate(dateMidNight.plusDays(days))

    fun plusWeeks(weeks: Int) = DateTimeDate(dateMidNight.plusWeeks(weeks))

    fun plusMonths(months: Int) = DateTimeDate(dateMidNight.plusMonths(months))

    fun plusYears(years: Int) = DateTimeDate(dateMidNight.plusYears(years))

    /**
     * Converts to the core DateTimeDate, lets the interval compute the end day, and rebuilds a
     * midnight DateTime from its year, month and day.
     */
    fun plusInterval(interval: TodoSectionInterval) = interval.calculateEndDate(org.welvitra.diary.core.component.DateTimeDate(dateTime.dayOfMonth, dateTime.monthOfYear, dateTime.year)).let { DateTimeDate(DateTime(it.year, it.month, it.day, 0, 0)) }

    fun isBeforeNoOfWeeks(noOfWeeks: Int): Boolean {
        // Compares with the current instant shifted back, not with a midnight.
        return dateMidNight.millis < DateTime().plusWeeks(-noOfWeeks).millis
    }

    fun isBeforeNoOfDays(noOfDays: Int): Boolean {
        return dateMidNight.millis < DateTime().plusDays(-noOfDays).millis
    }

    fun startOfMonth() = DateTimeDate(dateMidNight.withDayOfMonth(1))

    fun formatSimple(withDayOfWeek: Boolean = false): String {
        // The year is appended only outside the current year, as literal digits in the pattern.
        // The month name uses the default locale.
        return SimpleDateFormat(if (withDayOfWeek) "EE MMM dd" else "MMM dd "+ (if (dateMidNight.year == DateTime().year) "" else dateMidNight.year)).format(dateMidNight.toDate())
    }

    fun withDayOfMonth(dayOfMonth: Int): DateTimeDate {
        // An out-of-range day clamps to the month's last day, so 31 in a 30-day month gives the
        // 30th.
        return try {
            dateMidNight.withDayOfMonth(dayOfMonth).toDateTimeDate()
        } catch (e: IllegalFieldValueException) {
            dateMidNight.withDayOfMonth(dateMidNight.dayOfMonth().maximumValue).toDateTimeDate()
        }
    }

    fun withDayOfWeek(dayOfWeek: Int) = dateMidNight.withDayOfWeek(dayOfWeek).toDateTimeDate()

    fun firstDayOfWeek(weekStartSunday: Boolean): DateTimeDate {
        return if (weekStartSunday) {
            // ISO weeks run Monday to Sunday, so withDayOfWeek(7) lands on or after this day.
            // Stepping back 7 turns a Wednesday's Sunday, four days ahead, into the Sunday three
            // days before.
            var day = withDayOfWeek(7)
            if (dayOfWeek != 7) day = day.plusDays(-7)
            day
        } else withDayOfWeek(1)
    }

    fun withMonthOfYear(monthOfYear: Int) = dateMidNight.withMonthOfYear(monthOfYear).toDateTimeDate()

    fun withDayOfYear(dayOfYear: Int) = dateMidNight.withDayOfYear(dayOfYear).toDateTimeDate()

    fun toDateTime(localTime: LocalTime) = dateMidNight.withLocalTime(localTime)

    /**
     * Orders by midnight only, while data-class equality compares the full dateTime, so compareTo
     * can return 0 for unequal instances.
     */
    override fun compareTo(other: DateTimeDate) = dateMidNight.compareTo(other.dateMidNight)

    companion object {
        // These keep the current time of day. Their millis and comparisons still use midnight.
        fun tomorrow() = DateTimeDate(DateTime.now().plusDays(1))
        fun today() = DateTimeDate(DateTime())
        fun yesterday() = DateTimeDate(DateTime().plusDays(-1))
        fun superBigValue() = DateTimeDate(9223372035854775807L)
        fun parse(stringISO: String) = DateTime.parse(stringISO).toDateTimeDate()
    }
}
