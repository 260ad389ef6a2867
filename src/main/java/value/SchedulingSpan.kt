/*
 * Models how long a schedule runs: a positive number of days, weeks or months, or open-ended until
 * done. The companion object builds the default (UntilDone), a single day, or an inclusive span
 * between two dates.
 */
package value

import org.welvitra.diary.core.component.DateTimeDate

sealed class SchedulingSpan {
    data class Days(val daysCount: Int): SchedulingSpan() {
        init {
            // Counts below one throw IllegalArgumentException, so any fixed span covers at least
            // one day.
            require(daysCount >= 1)
        }
    }
    data class Weeks(val weeksCount: Int): SchedulingSpan() {
        init {
            require(weeksCount >= 1)
        }
    }
    data class Months(val monthsCount: Int): SchedulingSpan() {
        init {
            require(monthsCount >= 1)
        }
    }
    object UntilDone : SchedulingSpan()

    companion object {
        fun defaultValue(): SchedulingSpan = UntilDone

        fun oneDay(): SchedulingSpan = Days(1)

        // Both ends are inclusive, hence the extra day
        fun fromDates(startDate: DateTimeDate, endDate: DateTimeDate): SchedulingSpan = Days(startDate.daysCountToAbs(endDate) + 1)
    }
}
