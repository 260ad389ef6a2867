/*
 * An inclusive span of dates that rejects from after to when built. Queries test membership and
 * overlap, and trimming methods cut the span at today, returning null in their OrNull forms or the
 * empty sentinel otherwise. The sentinel is a one-day range at DateTimeDate.infinite(), so isEmpty
 * compares against that value.
 */
package org.welvitra.diary.core.component

import component.schedule.RepeatSchedule

import org.welvitra.diary.core.component.platform.formatForId

data class DateRange(val from: DateTimeDate, val to: DateTimeDate) {

    /**
     * Throws IllegalArgumentException when from is after to; equal dates make a valid one-day
     * range.
     */
    init {
        if (from > to) {
            throw IllegalArgumentException("from date must be before or equal to to date. From: ${from.formatForId()}, to: ${to.formatForId()}")
        }
    }

    val todayIncluded: Boolean
        get() {
            val today = DateTimeDate()
            return today.isAfterOrEqual(from) && today.isBeforeOrEqual(to)
        }

    val beforeTodayIncluded: Boolean
        get() = from.isBeforeToday


    /**
     * The plus one counts both ends: the 1st to the 3rd is a distance of 2, so 3 days.
     */
    val daysCount: Int
        get() = from.daysCountToAbs(to) + 1

    fun checkIncluded(date: DateTimeDate): Boolean {
        return date.isAfterOrEqual(from) && date.isBeforeOrEqual(to)
    }

    /**
     * True when the ranges share at least one day; ranges touching on one date, such as 1–5 and
     * 5–9, count as overlapping.
     */
    fun checkIncludedOrOverlapped(itemRange: DateRange): Boolean {
        return itemRange.from.isBeforeOrEqual(to) && itemRange.to.isAfterOrEqual(from)
    }

    /**
     * Caps the end at RepeatSchedule.maxDate(), so iterating a range that reaches infinite() still
     * stops; if from is past that cap, DateIterator yields nothing.
     */
    val schedulingSafeIterable: Iterable<DateTimeDate>
        get() = from..minOf(to, RepeatSchedule.maxDate())

    fun excludePastDays(): DateRange {
        return this.excludePastDaysOrNull() ?: DateRange.empty()
    }

    fun excludeFutureDays(): DateRange {
        return this.excludeFutureDaysOrNull() ?: DateRange.empty()
    }

    /**
     * Null when the range ends before today; otherwise from is raised to today, so yesterday–next
     * week becomes today–next week.
     */
    fun excludePastDaysOrNull(): DateRange? {
        if (!to.isTodayOrAfter) return null
        return DateRange(maxOf(DateTimeDate(), from), to)
    }

    fun excludeFutureDaysOrNull(): DateRange? {
        if (from.isAfterToday) return null
        return DateRange(from, minOf(DateTimeDate(), to))
    }

    /**
     * Keeps only days up to yesterday; null when from is today or later.
     */
    fun pastDaysOnlyOrNull(): DateRange? {
        if (this.from.isTodayOrAfter) return null
        return DateRange(this.from, minOf(DateTimeDate.yesterday(), to))
    }

    fun pastDaysOnly(): DateRange {
        return pastDaysOnlyOrNull() ?: empty()
    }

    /**
     * Empty when to is today or earlier; otherwise the result starts no earlier than tomorrow.
     */
    fun futureDaysOnly(): DateRange {
        if (to.isBeforeOrEqual(DateTimeDate())) return DateRange.empty()
        return DateRange(maxOf(DateTimeDate.tomorrow(), from), to)
    }

    fun getAtLeastFromToday(): DateRange? {
        if (to.isBeforeToday) return null
        if (from.isBeforeToday) return DateRange(DateTimeDate(), to)
        return DateRange(from, to)
    }

    fun isEmpty(): Boolean {
        return this == DateRange.empty()
    }

    companion object {
        fun defaultValue() = DateRange.empty()

        /**
         * A one-day range at infinite() passes the init check, so the sentinel is a valid range.
         */
        fun empty() = DateRange.oneDay(DateTimeDate.infinite())

        fun fromOrNull(from: DateTimeDate?, to: DateTimeDate?): DateRange? {
            if (from != null && to != null) return DateRange(from, to)
            return null
        }

        fun allTime() = DateRange(DateTimeDate.superSmallValue(), DateTimeDate.infinite())

        fun allPastDays() = DateRange(DateTimeDate.superSmallValue(), DateTimeDate.yesterday())

        fun allPastDaysAndToday() = DateRange(DateTimeDate.superSmallValue(), DateTimeDate.today())

        fun allFutureDay() = DateRange(DateTimeDate.tomorrow(), DateTimeDate.infinite())

        fun todayUntilMaxSchedulingDate() = DateRange(DateTimeDate.today(), RepeatSchedule.maxDate())

        fun oneDay(date: DateTimeDate) = DateRange(date, date)

        fun today() = DateRange.oneDay(DateTimeDate())

        /**
         * Going back 29 days and including today gives 30 days.
         */
        fun last30DaysIncludingToday() = DateRange(DateTimeDate().plusDays(-29), DateTimeDate())

        /**
         * A from after today is clamped to today, giving a one-day range instead of throwing.
         */
        fun fromPastToTodaySafe(from: DateTimeDate) = DateRange(from.coerceAtMost(DateTimeDate.today()), DateTimeDate.today())

        /**
         * Each end is clamped against the other, so reversed input (from 10, to 5) becomes 5–10
         * rather than throwing.
         */
        fun safe(from: DateTimeDate, to: DateTimeDate) = DateRange(from = from.coerceAtMost(to), to = to.coerceAtLeast(from))


        fun blackFriday(): DateRange {
            return DateRange(
                from = DateTimeDate(28, 11, 2025),
                to = DateTimeDate(15, 12, 2025)
            )
        }
    }
}
