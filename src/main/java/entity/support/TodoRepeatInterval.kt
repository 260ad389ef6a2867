/*
 * Describes how often a repeating to-do recurs, as a count of days, weeks or months. The base
 * class keeps an integer type code and the count, and fromInt turns that pair back into the
 * matching variant, so fromInt(x.typeIntValue, x.length) rebuilds x. Each variant supplies its
 * span through getPeriod, nextStartDate adds that span to a date, and toTaskRepeat maps the
 * interval onto a schedule Repeat.
 */
package entity.support

import com.soywiz.klock.DateTimeSpan
import com.soywiz.klock.MonthSpan
import com.soywiz.klock.days
import com.soywiz.klock.weeks
import component.schedule.DayOfMonth
import component.schedule.Repeat
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.toDateTimeSpan
import utils.atLeastOne

sealed class TodoRepeatInterval(val typeIntValue: Int, val length: Int) {

    companion object {
        const val DAYS = 2
        const val WEEKS = 3
        const val MONTHS = 4

        /**
         * Only the codes 2, 3 and 4 are accepted, and any other code throws
         * IllegalArgumentException.
         */
        fun fromInt(type: Int, valueNumber: Int): TodoRepeatInterval {
            return when (type) {
                DAYS -> Days(valueNumber)
                WEEKS -> Weeks(valueNumber)
                MONTHS -> Months(valueNumber)
                else -> throw(IllegalArgumentException("TodoRepeatInterval for $type"))
            }
        }
    }

    abstract fun getPeriod(): DateTimeSpan

    /**
     * Moves the to-do start date forward by the ordinal in days, then by one period of this
     * interval.
     */
    fun nextStartDate(todoStartDate: DateTimeDate, lastSectionDateCycleStartOrdinal: Int): DateTimeDate {
        return todoStartDate.plusDays(lastSectionDateCycleStartOrdinal).plusPeriod(getPeriod())
    }

    data class Days(val numberOfDay: Int): TodoRepeatInterval(DAYS, numberOfDay) {
        override fun getPeriod(): DateTimeSpan {
            // Adding a day TimeSpan to a zero MonthSpan yields a DateTimeSpan, so Days(3) gives 0
            // months and 3 days.
            return MonthSpan(0) + numberOfDay.days
        }
    }

    data class Weeks(val numberOfWeek: Int): TodoRepeatInterval(WEEKS, numberOfWeek) {
        override fun getPeriod(): DateTimeSpan {
            return MonthSpan(0) + numberOfWeek.weeks
        }
    }

    data class Months(val numberOfMonth: Int): TodoRepeatInterval(MONTHS, numberOfMonth) {
        override fun getPeriod(): DateTimeSpan {
            return MonthSpan(numberOfMonth).toDateTimeSpan()
        }
    }

    fun toTaskRepeat(): Repeat {
        return when (this) {
            is Days -> Repeat.ExactDays.EveryNumberOfDays(numberOfDay.atLeastOne())
            is Weeks -> Repeat.ExactDays.EveryNumberOfWeeks(numberOfWeek.atLeastOne())
            // monthly repeats fall on the first day of the month
            is Months -> Repeat.ExactDays.EveryNumberOfMonths(listOf(DayOfMonth.Day(1)), numberOfMonth.atLeastOne())
        }
    }
}
