/*
 * Week and month periods, each able to give the first and last day of the period that contains
 * today, with weeks aligned to a chosen start day. Each period carries a stored integer and an
 * upper bound on its length in days, and fromInt turns the integer back into the period.
 */
package entity.support

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.startDateOfWeek

/**
 * maxDays is the longest the period can run: 7 for a week and 31 for the longest month.
 */
sealed class PeriodType(val intValue: Int, val maxDays: Int) {
    object Week: PeriodType(0, 7) {
        override fun thisPeriodStart(weekStart: WeekDay): DateTimeDate {
            val today = DateTimeDate()
            return today.startDateOfWeek(weekStart)
        }

        override fun thisPeriodEnd(weekStart: WeekDay): DateTimeDate {
            val today = DateTimeDate()
            val nextWeek = today.plusWeeks(1)
            // The last day is the day before next week's start day, so with a Monday start it is
            // the coming Sunday.
            return nextWeek.startDateOfWeek(weekStart).plusDays(-1)
        }
    }
    object Month: PeriodType(1, 31) {
        override fun thisPeriodStart(weekStart: WeekDay): DateTimeDate {
            return DateTimeDate().startOfMonth()
        }

        override fun thisPeriodEnd(weekStart: WeekDay): DateTimeDate {
            val today = DateTimeDate()
            val nextMonth = today.plusMonths(1)
            return nextMonth.startOfMonth().plusDays(-1)
        }
    }

    abstract fun thisPeriodStart(weekStart: WeekDay): DateTimeDate
    abstract fun thisPeriodEnd(weekStart: WeekDay): DateTimeDate

    companion object {
        fun fromInt(intValue: Int): PeriodType {
            return when(intValue) {
                0 -> Week
                1 -> Month
                else -> throw IllegalArgumentException("PeriodType from int: $intValue")
            }
        }
    }
}
