package org.welvitra.diary.business.time

import java.text.SimpleDateFormat

import org.welvitra.diary.entity.TodoCycleData
import org.welvitra.diary.entity.todo.TodoInterval
import org.welvitra.diary.utils.extensionFunction.formatISO
import org.welvitra.diary.utils.extensionFunction.isToday
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.Days
import org.joda.time.Interval
import org.joda.time.Period

data class DateTimeDate (private val dateTime: DateTime): Comparable<DateTimeDate>{
    constructor(): this(DateTime())
    constructor(time: Long): this(DateTime(time))

    private val millisLazy = lazyFast { dateMidNight.millis }

    val millis by millisLazy // midnight instant

    val dayOfMonth: Int
        get() {
            return dateTime.dayOfMonth
        }

    private val stringLazy = lazyFast { formatISO(dateMidNight) }

    val string by stringLazy

    /**
     * substring throws if string has fewer than ten characters.
     */
    private val stringShortLazy = lazyFast { string.substring(0, 10) }

    val stringShort by stringShortLazy // ISO format without hour

    /**
     * On a 24-hour day this is millis + 86,399,999.
     */
    private val endDayLazy = lazyFast { plusDays(1).millis - 1 } // the instant of milliseconds at the end of the day

    val endDay by endDayLazy

    private val dateMidNightLazy = lazyFast { dateTime.withTimeAtStartOfDay() }

    val dateMidNight by dateMidNightLazy

    fun isBeforeToday() = (dateMidNight.millis < DateTime().withTimeAtStartOfDay().millis)

    fun isAfterToday() = (dateMidNight.millis > DateTime().withTimeAtStartOfDay().millis)


    fun isTomorrow() = dateMidNight.plusDays(-1).isToday

    fun isToday() = dateMidNight.isToday
    fun isTodayOrEarlier() = (dateMidNight.millis <= DateTime().withTimeAtStartOfDay().millis)

    /**
     * Compares start-of-day instants, so a morning and an evening of the same day give false.
     */
    fun isBefore(anotherDate: DateTimeDate) = dateMidNight.millis < anotherDate.millis

    /**
     * Future days are counted from today's midnight, so tomorrow gives 1. Past days are truncated
     * and counted from the current instant: at 15:00, yesterday is 39 hours back and gives -1.
     */
    fun daysCountFromToday(): Int {
        // For today itself the else branch runs, and the under-24-hour interval truncates to 0.
        return if (dateMidNight.isAfterNow)
            Interval(DateTime().withTimeAtStartOfDay(), this.dateMidNight).toDuration().standardDays.toInt()
        else
            0 - Interval(this.dateMidNight, DateTime()).toDuration().standardDays.toInt()
    }

    /**
     * The Joda Interval throws if endDate is before this date. Days.daysIn counts calendar days,
     * so a week spanning a 23-hour daylight-saving day still gives 7.
     */
    fun daysCountTo(endDate: DateTimeDate): Int {
        return Days.daysIn(Interval(this.dateMidNight, endDate.dateMidNight)).days
    }

    fun plusCycle(cycleData: TodoCycleData) = cycleData.datePlusCycles(this, 1)

    fun plusCycles(cycleData: TodoCycleData, noOfCycle: Int) = cycleData.datePlusCycles(this, noOfCycle)
    /**
     * Adds to the start of day, so the result's time of day comes only from the period's own
     * hours.
     */
    fun plusPeriod(period: Period): DateTimeDate {
        return DateTimeDate(dateMidNight.withPeriodAdded(period, 1))
    }

    fun plusPeriods(period: Period, noPeriod: Int): DateTimeDate {
        return DateTimeDate(dateMidNight.withPeriodAdded(period, noPeriod))
    }

    fun plusDays(days: Int) = DateTimeDate(dateMidNight.plusDays(days))
    fun plusWeeks(weeks: Int) = DateTimeDate(dateMidNight.plusWeeks(weeks))
    fun plusMonths(months: Int) = DateTimeDate(dateMidNight.plusMonths(months))
    fun plusYears(years: Int) = DateTimeDate(dateMidNight.plusYears(years))
    fun plusInterval(interval: TodoInterval) = interval.calculateEndDate(this)

    /**
     * Compares this day's midnight with now minus the weeks, not with that day's midnight: at
     * 15:00 with 1 week, the same weekday last week counts as before.
     */
    fun isBeforeNoOfWeeks(noOfWeeks: Int) = (dateMidNight.millis < DateTime().plusWeeks(-noOfWeeks).millis)

    /**
     * Moves to the Monday of the same Monday-to-Sunday week, so a Sunday goes back six days.
     */
    fun startOfWeek() = DateTimeDate(dateMidNight.withDayOfWeek(DateTimeConstants.MONDAY))

    fun startOfMonth() = DateTimeDate(dateMidNight.withDayOfMonth(1))

    /**
     * Month name follows the default locale.
     */
    fun formatSimple(): String = SimpleDateFormat("MMM dd").format(dateMidNight.toDate())

    companion object {
        // Keeps the current time of day, which every derived value then drops.
        fun tomorrow() = DateTimeDate(DateTime.now().plusDays(1))
        fun today() = DateTimeDate(DateTime())
    }

    /**
     * Orders by start of day, so two instants on the same day compare as equal.
     */
    override fun compareTo(other: DateTimeDate) = dateMidNight.compareTo(other.dateMidNight)
}
