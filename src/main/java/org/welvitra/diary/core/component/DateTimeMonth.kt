/*
 * Represents a calendar month as a month/year pair and derives everything else from firstDay, day
 * 1 of that month. Ordering, stepping, day bounds and millis all go through DateTimeDate
 * arithmetic, not raw month numbers.
 */
package org.welvitra.diary.core.component

import com.soywiz.klock.DateTimeTz

data class DateTimeMonth(val month: Int, val year: Int) : Comparable<DateTimeMonth> {
    companion object {
        val lastMonth
            get() = DateTimeMonth().plusMonth(-1)

        val thisMonth
            get() = DateTimeMonth()

        val nextMonth
            get() = DateTimeMonth().plusMonth(1)
    }

    constructor() : this(DateTimeDate().month, DateTimeDate().year)
    constructor(dateTime: DateTimeTz) : this(dateTime.month1, dateTime.yearInt)
    constructor(dateTimeDate: DateTimeDate) : this(dateTimeDate.month, dateTimeDate.year)

    val firstDay: DateTimeDate
        get() = DateTimeDate(1, month, year)
    val lastDay: DateTimeDate
        get() = firstDay.plusMonths(1).plusDays(-1)
    val startWithTzMillis
        get() = firstDay.withTzMillis
    val startNoTzMillis
        get() = firstDay.noTzMillis
    val daysTotal: Int
        get() = lastDay.day

    override fun compareTo(other: DateTimeMonth): Int = firstDay.compareTo(other.firstDay)
    operator fun rangeTo(other: DateTimeMonth) = MonthClosedRange(this, other)

    /**
     * Stepping through firstDay lets DateTimeDate roll the year, so month 12 plus 1 becomes
     * January of the next year.
     */
    fun plusMonth(plus: Int) = DateTimeMonth(firstDay.plusMonths(plus))

    infix fun dayOfMonth(dayOfMonth: Int) = firstDay.withDayOfMonth(dayOfMonth)

    fun dateRange(): DateRange = DateRange(firstDay, lastDay)

}
