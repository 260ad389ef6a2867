/*
 * Models recurrence rules as a closed hierarchy of immutable variants. Each variant checks its
 * numbers when constructed, so an invalid rule throws IllegalArgumentException from require.
 * ExactDays groups the rules tied to fixed calendar positions. The other variants depend on
 * periods, named themes or blocks, or on the previous occurrence's start or end.
 */
package component.schedule

import entity.support.WeekDay

sealed class Repeat {
    companion object {
        /**
         * Defaults to repeating every day, the smallest value EveryNumberOfDays accepts.
         */
        fun defaultValue() = Repeat.ExactDays.EveryNumberOfDays(1)
        const val MAX_DAYS = 386
    }

    sealed class ExactDays: Repeat() {

        data class EveryNumberOfDays(val numberOfDays: Int): ExactDays() {
            init {
                require(numberOfDays > 0)
            }
        }

        data class EveryNumberOfWeeks(val numberOfWeeks: Int): ExactDays() {
            init {
                require(numberOfWeeks > 0)
            }
        }

        data class DaysOfWeek(val daysOfWeek: List<WeekDay>): ExactDays() {
            init {
                require(daysOfWeek.isNotEmpty())
            }
        }

        data class EveryNumberOfMonths(val days: List<DayOfMonth>, val numberOfMonths: Int): ExactDays() {
            init {
                require(days.isNotEmpty() && numberOfMonths > 0)
            }
        }
    }

    data class NumberOfDaysPerPeriod(val numberOfDays: Int, val periodType: PeriodType, val startDateOffset: Int, val interval: Int): Repeat() {
        init {
            require(numberOfDays > 0)
            require(interval > 0)
            // The offset may be zero, while the day count and interval must be positive.
            require(startDateOffset >= 0)
        }
    }

    data class DaysOfTheme(val dayTheme: String): Repeat()

    data class DaysAfterLastEnd(val daysAfterLastEnd: Int): Repeat() {
        init {
            // Zero is accepted here, while DaysAfterLastStart requires at least one day.
            require(daysAfterLastEnd >= 0)
        }
    }

    data class DaysAfterLastStart(val daysAfterLastStart: Int): Repeat() {
        init {
            require(daysAfterLastStart > 0)
        }
    }

    data class DaysWithBlock(val dayBlock: String): Repeat()
}
