/*
 * Pairs an interval kind with a length and turns it into klock spans, end dates and scheduling
 * spans. toTimeSpan builds the span that calculateEndDate adds to a start date, and isLongerThan
 * compares intervals through calculateEndDate. NoSpecify has no span and instead yields null, a
 * fixed end constant and UntilDone.
 */
package org.welvitra.diary.appcore.entity.support

import com.soywiz.klock.DateTimeSpan
import com.soywiz.klock.MonthSpan
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.days
import com.soywiz.klock.weeks

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.toDateTimeDateWithTz

import value.SchedulingSpan

data class TodoSectionInterval(val intervalType: TodoIntervalType, val length: Int = 1) {
    val isNoSpecify: Boolean
        get()  {
            return intervalType is TodoIntervalType.NoSpecify
        }

    fun calculateEndDate(startDate: DateTimeDate): DateTimeDate {
        // NoSpecify is matched first because toTimeSpan returns null for it, so every other kind
        // reaches the !! with a non-null span.
        return when (intervalType) {
            is TodoIntervalType.NoSpecify -> {
                9000000000000L.toDateTimeDateWithTz()
            }
            else -> startDate.plusPeriod(toTimeSpan()!!)
        }
    }

    /**
     * Both intervals are projected from newly created DateTimeDate values, so months and days
     * compare by calendar length.
     */
    fun isLongerThan(other: TodoSectionInterval) : Boolean {
        return calculateEndDate(DateTimeDate()) > other.calculateEndDate(DateTimeDate())
    }

    /**
     * For example, Months with length 2 gives MonthSpan(2) with zero days, and Days with length 3
     * gives zero months plus three days.
     */
    fun toTimeSpan(): DateTimeSpan? {
        return when(intervalType) {
            is TodoIntervalType.NoSpecify -> null
            is TodoIntervalType.Days -> {
                MonthSpan(0) + length.days
            }
            is TodoIntervalType.Weeks -> {
                MonthSpan(0) + length.weeks
            }
            is TodoIntervalType.Months -> {
                MonthSpan(length) + 0.days
            }
        }
    }

    fun toTaskInstanceSpan(): SchedulingSpan {
        return when(intervalType) {
            is TodoIntervalType.NoSpecify -> SchedulingSpan.UntilDone
            is TodoIntervalType.Days -> SchedulingSpan.Days(daysCount = length.coerceAtLeast(1))
            is TodoIntervalType.Weeks -> SchedulingSpan.Days(daysCount = 7)
            is TodoIntervalType.Months -> SchedulingSpan.Days(daysCount = 30)
        }
    }
}
