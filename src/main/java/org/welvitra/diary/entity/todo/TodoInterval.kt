/*
 * Turns an interval type and length into a Joda-Time Period, and leaves subclasses to turn a start
 * date into an end date. Two intervals are compared by their end dates.
 */
package org.welvitra.diary.entity.todo

import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.entity.IntervalType
import org.joda.time.Period

/**
 * Defines todo-related time
 * @property intervalType same as one in Section interval
 * @property length same as one in Section interval
 */
sealed class TodoInterval(
        val intervalType: IntervalType,
        val length: Int
) {
    /**
     * Each side gets its own fresh DateTimeDate() as the start date, so the result depends on the
     * moment it is called.
     */
    fun isLongerThan(other: TodoInterval): Boolean {
        return calculateEndDate(DateTimeDate()) > other.calculateEndDate(DateTimeDate())
    }

    protected fun toPeriod(): Period {
        val period =  when (intervalType) {
            IntervalType.Days -> {
                Period.days(length)
            }
            IntervalType.Weeks -> {
                Period.weeks(length)
            }
            IntervalType.Months -> {
                Period.months(length)
            }
            IntervalType.NoSpecify -> throw IllegalArgumentException("RepeatableTodoInterval type can't be noSpecify")
        }
        return period
    }

    abstract fun calculateEndDate(startDate: DateTimeDate): DateTimeDate
}
