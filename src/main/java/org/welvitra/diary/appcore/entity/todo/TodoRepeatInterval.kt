package org.welvitra.diary.appcore.entity.todo

import org.welvitra.diary.core.TimeUtils
import org.welvitra.diary.core.component.DateTimeDate
import org.joda.time.Period
import com.soywiz.klock.DateTimeSpan
import com.soywiz.klock.MonthSpan
import com.soywiz.klock.days
import com.soywiz.klock.weeks

/**
 * typeIntValue holds the DAYS, WEEKS or MONTHS code, and length holds the count given to the
 * subclass.
 */
sealed class TodoRepeatInterval(val typeIntValue: Int, val length: Int) {

    abstract val period: Period

    /**
     * The same interval as a klock span (calendar months for Months), for core's DateTimeDate.
     */
    val timeSpan: DateTimeSpan
        get() = when (this) {
            is Days -> MonthSpan(0) + length.days
            is Weeks -> MonthSpan(0) + length.weeks
            is Months -> MonthSpan(length) + 0.days
        }
    
    data class Days(val numberOfDay: Int): TodoRepeatInterval(DAYS, numberOfDay) {
        override val period: Period = TimeUtils.periodFromDays(numberOfDay)
    }
    data class Weeks(val numberOfWeek: Int): TodoRepeatInterval(WEEKS, numberOfWeek) {
        override val period: Period = TimeUtils.periodFromWeeks(numberOfWeek)
    }
    data class Months(val numberOfMonth: Int): TodoRepeatInterval(MONTHS, numberOfMonth) {
        override val period: Period = TimeUtils.periodFromMonths(numberOfMonth)
    }

    fun nextStartDate(todoStartDate: DateTimeDate, lastSectionDateCycleStartOrdinal: Int): DateTimeDate {
        return todoStartDate.plusDays(lastSectionDateCycleStartOrdinal).plusPeriod(timeSpan)
    }

    companion object {
        /**
         * Any code other than 2, 3 or 4 throws IllegalArgumentException.
         */
        fun fromInt(type: Int, valueNumber: Int): TodoRepeatInterval {
            return when (type) {
                DAYS -> Days(valueNumber)
                WEEKS -> Weeks(valueNumber)
                MONTHS -> Months(valueNumber)
                else -> throw IllegalArgumentException("TodoRepeatInterval for $type")
            }
        }

        const val DAYS = 2
        const val WEEKS = 3
        const val MONTHS = 4
    }
}
