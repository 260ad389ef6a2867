/*
 * Defines week and month periods, each giving the first and last day of the period containing
 * today. Week bounds depend on the caller's week start, and month bounds ignore it. fromInt turns
 * a stored intValue back into its period.
 */
package component.schedule

import entity.support.WeekDay

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.startDateOfWeek

sealed class PeriodType(val intValue: Int, val maxDays: Int) {
    data object Week: PeriodType(0, 7) {
        override fun thisPeriodStart(weekStart: WeekDay): DateTimeDate {
            return DateTimeDate().startDateOfWeek(weekStart)
        }

        override fun thisPeriodEnd(weekStart: WeekDay): DateTimeDate {
            // The start of next week minus one day is the last day of this week.
            return DateTimeDate().plusWeeks(1).startDateOfWeek(weekStart).plusDays(-1)
        }

    }
    data object Month: PeriodType(1, 31) {
        override fun thisPeriodStart(weekStart: WeekDay): DateTimeDate {
            return DateTimeDate().startOfMonth()
        }

        override fun thisPeriodEnd(weekStart: WeekDay): DateTimeDate {
            // The first of next month minus one day: in a 30-day April this gives the 30th.
            return DateTimeDate().plusMonths(1).startOfMonth().plusDays(-1)
        }

    }
    companion object {
        fun fromInt(intValue: Int): PeriodType {
            return when(intValue) {
                0 -> Week
                1 -> Month
                else -> throw IllegalArgumentException("PeriodType from int: $intValue")
            }
        }
    }

    abstract fun thisPeriodStart(weekStart: WeekDay): DateTimeDate
    abstract fun thisPeriodEnd(weekStart: WeekDay): DateTimeDate
}
