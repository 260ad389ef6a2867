/*
 * A range of calendar days where both from and to are included. Its helpers clip the range against
 * today and build common ranges such as weeks, all past days or all time. The empty range is a
 * single day at DateTimeDate.infinite(). Each helper returns either that or null, depending on its
 * OrNull variant. Every clip reads the current date when it is called, so results change from one
 * day to the next.
 */
package org.welvitra.diary.core.component

import entity.support.WeekDay
import kotlin.comparisons.maxOf
import kotlin.comparisons.minOf
import org.welvitra.diary.core.extensionFunction.startDateOfWeek

/**
 * No check keeps from on or before to.
 */
data class DateTimeRange(
        val from: DateTimeDate,
        val to: DateTimeDate
) {
    /**
     * The +1 counts both ends, so Monday to Wednesday, two days apart, gives 3.
     */
    val daysCount: Int
        get() = from.daysCountTo(to) + 1

    val beforeTodayIncluded: Boolean
        get() = from.isBeforeToday

    val todayIncluded: Boolean
        get() {
            val today = DateTimeDate()
            return today.isAfterOrEqual(from) && today.isBeforeOrEqual(to)
        }

    /**
     * With today the 10th, the 5th–20th becomes the 10th–20th, the 5th–8th gives null, and the
     * 12th–20th is unchanged.
     */
    val atLeastFromToday: DateTimeRange?
        get() {
            if (to.isBeforeToday) return null
            if (from.isBeforeToday) return DateTimeRange(DateTimeDate(), to)
            return DateTimeRange(from, to)
        }

    fun checkIncluded(date: DateTimeDate) = date.isAfterOrEqual(from) && date.isBeforeOrEqual(to)

    /**
     * Relies on data-class equality, so only the one-day range at infinite() counts as empty.
     */
    fun isEmpty() = this == empty()

    /**
     * With today the 10th, the 5th–20th becomes the 5th–10th, so today is kept.
     */
    fun excludeFutureDays(): DateTimeRange {
        if (from.isAfterToday) return empty()
        return DateTimeRange(from, minOf(DateTimeDate(), to))
    }

    fun excludeFutureDaysOrNull(): DateTimeRange? {
        if (from.isAfterToday) return null
        return DateTimeRange(from, minOf(DateTimeDate(), to))
    }

    /**
     * Unlike excludeFutureDays, this caps at yesterday, and a range starting today becomes empty.
     */
    fun pastDaysOnly(): DateTimeRange {
        if (from.isTodayOrAfter) return empty()
        return DateTimeRange(from, minOf(DateTimeDate.yesterday(), to))
    }


    fun pastDaysOnlyOrNull(): DateTimeRange? {
        if (from.isTodayOrAfter) return null
        return DateTimeRange(from, minOf(DateTimeDate.yesterday(), to))
    }

    /**
     * Ranges ending today or earlier are empty, and from is raised to tomorrow.
     */
    fun futureDaysOnly(): DateTimeRange {
        if (to.isBeforeOrEqual(DateTimeDate())) return empty()
        return DateTimeRange(maxOf(DateTimeDate.tomorrow(), from), to)
    }

    fun excludePastDays(): DateTimeRange {
        if (to.isTodayOrAfter) return DateTimeRange(maxOf(DateTimeDate(), from), to)
        return empty()
    }

    fun excludePastDaysOrNull(): DateTimeRange? {
        if (to.isTodayOrAfter) return DateTimeRange(maxOf(DateTimeDate(), from), to)
        return null
    }

    companion object {
        fun oneDay(date: DateTimeDate) = DateTimeRange(date, date)
        /**
         * The start date comes from the chosen first weekday, and plusDays(6) makes seven days in
         * all.
         */
        fun weekOf(date: DateTimeDate, weekStartSunday: Boolean): DateTimeRange {
            val sunday = date.startDateOfWeek(if (weekStartSunday) WeekDay.Sunday else WeekDay.Monday)
            return DateTimeRange(sunday, sunday.plusDays(6))
        }
        fun thisWeek(weekStartSunday: Boolean): DateTimeRange = weekOf(DateTimeDate(), weekStartSunday)
        fun nextWeek(weekStartSunday: Boolean): DateTimeRange = weekOf(DateTimeDate().plusWeeks(1), weekStartSunday)

        fun allPastDays() = DateTimeRange(DateTimeDate.superSmallValue(), DateTimeDate.yesterday())
        fun allFutureDay() = DateTimeRange(DateTimeDate.tomorrow(), DateTimeDate.infinite())

        fun allTime() = DateTimeRange(DateTimeDate.superSmallValue(), DateTimeDate.infinite())

        /**
         * A range this far out overlaps no real date, so checkIncluded on it is true only for
         * infinite() itself.
         */
        fun empty() = oneDay(DateTimeDate.infinite())

        fun defaultValue() = empty()

        fun fromOrNull(from: DateTimeDate?, to: DateTimeDate?): DateTimeRange? = if (from != null && to != null) DateTimeRange(from, to) else null
    }
}
