/*
 * Represents a calendar date as a day, month and year, and does date arithmetic, comparison and
 * conversion on it. Most results go through `dateMidNightTz`, the local-midnight klock
 * `DateTimeTz` of the date. Shifted results come back through `toDateTimeDate()`. Ordering and day
 * counts use `dateMidNight` instead, and the millisecond getters feed the before/after checks.
 * Many members compare against `DateTimeDate()`, which reads the current clock on each call. The
 * top-level extensions build on the class for week, range and "keep it in the future" helpers.
 */
package org.welvitra.diary.core.component

import com.soywiz.klock.DateTimeSpan
import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.DayOfWeek
import com.soywiz.klock.Month
import com.soywiz.klock.days
import com.soywiz.klock.milliseconds
import com.soywiz.klock.months
import com.soywiz.klock.plus
import com.soywiz.klock.weeks

import common.dateMidnight
import common.dateMidnightTz
import common.dayOfMonth
import common.dayOfWeekInt
import common.millis
import common.monthOfYear
import common.nowMillis
import common.year

import component.DateTimeWeek
import component.firstDay
import component.weekOfMonth

import entity.support.WeekDay

import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.core.extensionFunction.formatISO
import org.welvitra.diary.core.extensionFunction.isToday
import org.welvitra.diary.core.extensionFunction.isYesterday
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.startDateOfWeek
import org.welvitra.diary.core.extensionFunction.toDate
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import org.welvitra.diary.core.extensionFunction.toWeekDay
import org.welvitra.diary.core.extensionFunction.withTimeAtStartOfDay
import org.welvitra.diary.core.extensionFunction.withTzMillis
import org.joda.time.DateTime

import support.LocalTime

import value.SchedulingSpan

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The primary constructor checks nothing, so callers must pass a valid day and month, since month
 * is 1-based and day is 1..length of month.
 */
data class DateTimeDate(val day: Int, val month: Int, val year: Int) : Comparable<DateTimeDate>{

    /**
     * The milliseconds go through a Joda `DateTime`, so the date is read in the default time zone.
     */
    constructor(time: Long) : this(DateTime(time))
    constructor() : this(DateTime(nowMillis()))
    constructor(dateTime: DateTime) : this(dateTime.dayOfMonth, dateTime.monthOfYear, dateTime.year)


    companion object {

        fun defaultValue(): DateTimeDate = DateTimeDate()
        fun tomorrow(): DateTimeDate = DateTimeDate().plusDays(1)
        fun today(): DateTimeDate = DateTimeDate()
        fun yesterday(): DateTimeDate = DateTimeDate().plusDays(-1)
        // The sequence starts at today, so today is returned when it is not Saturday or Sunday;
        // `nextWeekend` behaves the same way.
        fun nextWeekDay(): DateTimeDate = generateSequence(DateTimeDate()) { it.plusDays(1) }.filter { !it.isWeekend }.first()
        // The sequence starts at tomorrow, so the result is 1 to 7 days ahead and is never today.
        fun nextDayOfWeek(weekDay: WeekDay): DateTimeDate = generateSequence(DateTimeDate.tomorrow()) { it.plusDays(1) }.filter { it.dayOfWeek == weekDay }.first()
        fun nextWeekend(): DateTimeDate = generateSequence(DateTimeDate()) { it.plusDays(1) }.filter { it.isWeekend }.first()

        private const val SUPER_BIG_VALUE_MILLIS = 9223372035854775807L
        private const val SUPER_BIG_VALUE_MIN = 9223372034854775807L
        // Checks the month range before `Month.get` is called. The day is checked against the
        // month's length in the current year, so (29, 2) gives null unless this year is a leap
        // year.
        fun thisYearOrNull(day: Int, month: Int): DateTimeDate? {
            if (month !in 1..12) return null
            val today = today()
            val thisYear = today.year
            if (day !in 1..Month.get(month).days(thisYear)) return null
            return DateTimeDate(day, month, thisYear)
        }

        // Works as a far-future marker. `isInfinite` matches only this exact date.
        fun infinite(): DateTimeDate = DateTimeDate(1, 1, 2999)
        fun superSmallValue(): DateTimeDate = DateTimeDate(1, 1, 0)
        fun epochStart(): DateTimeDate = DateTimeDate(1, 1, 1970)
    }

    fun getWithTzMillis(): Long = dateMidNightTz.withTzMillis

    fun getNoTzMillis(): Long = dateMidNightTz.noTzMillis

    fun getStringISO(): String = dateMidNightTz.formatISO()

    /**
     * Keeps the first ten characters of the ISO string from `getStringISO`.
     */
    fun getStringShort(): String = getStringISO().substring(0, 10)

    /**
     * Takes the next day's midnight minus one millisecond, which is the last millisecond of this
     * day.
     */
    fun getWithTzEndDay(): Long = plusDays(1).getWithTzMillis() - 1L

    fun getNoTzEndDay(): Long = plusDays(1).getNoTzMillis() - 1L

    // Property forms of the getters above.
    @get:JvmName("withTzMillisValue") val withTzMillis: Long get() = getWithTzMillis()
    /**
     * These properties rename their JVM getters because names like `getWithTzMillis` already
     * belong to the functions above, and the two would clash.
     */
    @get:JvmName("noTzMillisValue") val noTzMillis: Long get() = getNoTzMillis()
    @get:JvmName("stringISOValue") val stringISO: String get() = getStringISO()
    @get:JvmName("stringShortValue") val stringShort: String get() = getStringShort()
    @get:JvmName("noTzEndDayValue") val noTzEndDay: Long get() = getNoTzEndDay()

    /**
     * Compares the first days of the months, so any date in an earlier month or year gives true
     * and any day of the current month gives false.
     */
    val isBeforeCurrentMonth: Boolean get() = DateTimeMonth(dateMidNightTz).firstDay.getWithTzMillis() < DateTimeMonth().firstDay.getWithTzMillis()

    val isCurrentMonthOrBefore: Boolean get() = DateTimeMonth(dateMidNightTz).firstDay.getWithTzMillis() <= DateTimeMonth().firstDay.getWithTzMillis()

    val isSuperBigValue: Boolean get() = getWithTzMillis() >= SUPER_BIG_VALUE_MIN

    val dateMidNightTz :DateTimeTz get() = dateMidnightTz(year, month, day)

    val dateMidNight :com.soywiz.klock.DateTime get() = dateMidnight(year, month, day)

    // last millisecond of this day
    val endDate: com.soywiz.klock.DateTime get() = plusDays(1).dateMidNight - 1.milliseconds

    val dayOfYear: Int get() =  dateMidNightTz.dayOfYear

    val dayOfWeek: WeekDay get() = dateMidNightTz.dayOfWeek.toWeekDay()

    val isWeekend: Boolean get() {
        val dayOfWeek = this.dayOfWeek
        return (dayOfWeek == WeekDay.Saturday || dayOfWeek == WeekDay.Sunday)
    }

    val dateBefore: DateTimeDate get() = this.plusDays(-1)

    fun isInfinite(): Boolean = this == infinite()

    val isBeforeToday: Boolean get() = getWithTzMillis() < DateTimeDate().getWithTzMillis()

    /**
     * This date's midnight must be strictly later than the start of the current day, so today
     * gives false.
     */
    val isAfterToday: Boolean get() = dateMidNightTz.withTzMillis > DateTime().withTimeAtStartOfDay().millis

    /**
     * Moves back one day and asks whether that day is today.
     */
    val isTomorrow: Boolean get() = dateMidNight.minus(1.days).isToday()

    val isToday: Boolean get() = dateMidNight.isToday()

    val isYesterday: Boolean get() = dateMidNight.isYesterday()

    val isTodayOrEarlier: Boolean get() = dateMidNight.compareTo(DateTimeDate().dateMidNight) <= 0

    /**
     * Being strictly after yesterday means today or later.
     */
    val isTodayOrAfter: Boolean get() = this.isAfter(DateTimeDate.yesterday())

    fun isBefore(anotherDate: DateTimeDate): Boolean = getWithTzMillis() < anotherDate.getWithTzMillis()
    fun isBeforeOrEqual(anotherDate: DateTimeDate): Boolean = getWithTzMillis() <= anotherDate.getWithTzMillis()
    fun isAfter(anotherDate: DateTimeDate): Boolean = dateMidNightTz.withTzMillis > anotherDate.getWithTzMillis()
    /**
     * True when `anotherDate` is exactly one day later than this date.
     */
    fun isRightAfter(anotherDate: DateTimeDate): Boolean = this.plusDays(1) == anotherDate
    fun isAfterOrEqual(anotherDate: DateTimeDate): Boolean = dateMidNightTz.withTzMillis >= anotherDate.getWithTzMillis()

    fun plusPeriod(period: DateTimeSpan): DateTimeDate  = dateMidNightTz.plus(period).toDateTimeDate()
    fun plusDays(days: Int): DateTimeDate  = dateMidNightTz.plus(days.days).toDateTimeDate()

    /**
     * The span counts inclusively: a 1-day span returns this date, and a 7-day span returns this
     * date plus 6.
     */
    fun plusDaysSpan(span: SchedulingSpan.Days): DateTimeDate  = plusDays(span.daysCount - 1)

    fun plusWeeks(weeks: Int): DateTimeDate  = dateMidNightTz.plus(weeks.weeks).toDateTimeDate()
    fun plusMonths(months: Int): DateTimeDate  = dateMidNightTz.plus(months.months).toDateTimeDate()
    /**
     * Years are turned into months, so `plusYears(2)` adds 24 months.
     */
    fun plusYears(years: Int): DateTimeDate  = dateMidNightTz.plus((years * 12).months).toDateTimeDate()

    fun plusInterval(interval: TodoSectionInterval): DateTimeDate = interval.calculateEndDate(this)

    /**
     * The limit is today minus the given weeks. With 1, a date 8 days ago gives true and a date
     * exactly 7 days ago gives false.
     */
    fun isBeforeNoOfWeeks(noOfWeeks: Int): Boolean = compareTo(DateTimeDate().plusWeeks(-noOfWeeks)) < 0

    fun isBeforeNoOfDays(noOfDays: Int): Boolean = compareTo(DateTimeDate().plusDays(-noOfDays)) < 0

    fun startOfMonth(): DateTimeDate  = dateMidNight.copyDayOfMonth(dayOfMonth = 1).localUnadjusted.toDateTimeDate()

    /**
     * The day is capped at the month's length, so `withDayOfMonth(31)` on an April date gives 30
     * April.
     */
    fun withDayOfMonth(dayOfMonth: Int): DateTimeDate  = dateMidNight.copyDayOfMonth(dayOfMonth = dayOfMonth.coerceAtMost(dateMidNightTz.month.days(dateMidNightTz.year))).localUnadjusted.toDateTimeDate()

    val startOfWeekISO: DateTimeDate get() = dateMidNight.startOfWeek.toDateTimeDate()

    //change day to specify day in this week ( moving the whole week )

    fun withDayOfWeek(weekDay: WeekDay, weekStart: WeekDay): DateTimeDate = when(weekStart) {
        WeekDay.Saturday -> when (weekDay) {
            WeekDay.Saturday -> dateMidNight.startOfDayOfWeek(DayOfWeek.Saturday).toDateTimeDate()
            WeekDay.Sunday -> (dateMidNight.startOfDayOfWeek(DayOfWeek.Saturday) + 1.days).toDateTimeDate()
            else -> (dateMidNight.startOfDayOfWeek(DayOfWeek.Saturday) + (weekDay.daysFromISOWeekStart + 2).days).toDateTimeDate()
        }
        // klock's `startOfWeek` is used for a Sunday start, and `startOfIsoWeek` is used for a
        // Monday start in the next branch.
        WeekDay.Sunday -> if (weekDay == WeekDay.Sunday) dateMidNight.startOfWeek.toDateTimeDate() else (dateMidNight.startOfWeek + (weekDay.daysFromISOWeekStart + 1).days).toDateTimeDate()
        WeekDay.Monday -> (dateMidNight.startOfIsoWeek + weekDay.daysFromISOWeekStart.days).toDateTimeDate()
        else -> throw IllegalArgumentException()
    }

    fun getWeek(weekStart: WeekDay): DateTimeWeek = DateTimeWeek(this, weekStart)

    fun getDateTimeMonth(): DateTimeMonth = DateTimeMonth(month, year)

    fun firstDayOfWeek(weekStart: WeekDay): DateTimeDate {
        return DateTimeWeek(this, weekStart).firstDay(weekStart)
    }

    /**
     * A week is taken as seven days, so the last day is the first day plus 6.
     */
    fun lastDayOfWeek(weekStart: WeekDay): DateTimeDate = firstDayOfWeek(weekStart).plusDays(6)

    fun isThisWeek(weekStart: WeekDay): Boolean {
        return this.startDateOfWeek(weekStart) == DateTimeDate().startDateOfWeek(weekStart)
    }

    fun isNextWeek(weekStart: WeekDay): Boolean {
        // Next week's start is the current week's start plus seven days.
        return this.startDateOfWeek(weekStart) == DateTimeDate().startDateOfWeek(weekStart).plusDays(7)
    }

    fun withMonthOfYear(monthOfYear: Int): DateTimeDate = dateMidNight.copyDayOfMonth(month = Month.get(monthOfYear)).toDateTimeDate()

    /**
     * Day 1 gives 1 January and day 32 gives 1 February of this date's year.
     */
    fun withDayOfYear(dayOfYear: Int): DateTimeDate = (dateMidNight.startOfYear + (dayOfYear - 1).days).toDateTimeDate()

    fun toDateTime(localTime: LocalTime): com.soywiz.klock.DateTime = this.toDate().plus(localTime.toTime())

    fun toDateTimeWithCurrentLocalTime(): com.soywiz.klock.DateTime = this.toDate().plus(LocalTime.now().toTime())

    fun toDateTimeTz(localTime: LocalTime): DateTimeTz = this.toDate().plus(localTime.toTime()).localUnadjusted

    fun daysCountFromTodayAbs(): Int = daysCountToAbs(DateTimeDate())

    /**
     * Subtracts the midnights and rounds to whole days. The result is positive when `to` is later,
     * so 1 March to 5 March gives 4.
     */
    fun daysCountTo(to: DateTimeDate): Int = (to.dateMidNight.minus(dateMidNight).days).roundToInt()

    fun daysCountToAbs(to: DateTimeDate): Int = abs(daysCountTo(to))

    /**
     * Equal fields give equal midnights, so the ordering agrees with data-class equality.
     */
    override fun compareTo(other: DateTimeDate): Int = (dateMidNight.compareTo(other.dateMidNight))

    /**
     * Lets callers write `a..b` to get a `DateClosedRange`.
     */
    operator fun rangeTo(other: DateTimeDate) = DateClosedRange(this, other)
}

/**
 * Subtracts one from `dayOfWeekInt` before looking up the `WeekDay`.
 */
val DateTime.dayOfWeek: WeekDay get() = WeekDay.fromInt(dayOfWeekInt - 1)

/**
 * Adds seven days once when the date is today or earlier, which keeps the weekday. For example,
 * today becomes the same weekday next week.
 */
fun DateTimeDate.sameWeekDayEnsureFuture() = if (this.isTodayOrEarlier) this.plusDays(7) else this

fun DateTimeDate.toOneDayRange(): DateRange {
    return DateRange.oneDay(this)
}

/**
 * The week is measured against this date's own month, even when the week spans two months.
 */
fun DateTimeDate.weekOfMonth(weekStart: WeekDay) = getWeek(weekStart).weekOfMonth(weekStart, getDateTimeMonth())

/**
 * If `after` is 10 May, 12 May stays 12 May, while 8 May or 10 May becomes 11 May.
 */
fun DateTimeDate.ensureAfter(after: DateTimeDate): DateTimeDate {
    return if (isAfter(after)) this else after.plusDays(1)
}
