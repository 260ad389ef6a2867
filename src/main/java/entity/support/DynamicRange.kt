/*
 * Describes relative date windows, split into past-looking and future-looking kinds. Each kind is
 * either a fixed count of days or a calendar week, month or year choice. The constructors reject
 * bad input, and getDateRange turns each value into concrete dates.
 */
package entity.support

import org.welvitra.diary.core.component.DateTimeDate

sealed class DynamicRange {
    sealed class Past: DynamicRange() {
        data class LastXDays(val dayCount: Int): Past() {
            init {
                // A count of 1 is the smallest allowed and resolves to a range of just today.
                require(dayCount >= 1)
            }
        }

        data class SinceStartingDate(val date: DateTimeDate): Past() {
            init {
                // The start date must not lie after today, otherwise require throws
                // IllegalArgumentException.
                require(date.isTodayOrEarlier)
            }
        }

        sealed class Week: Past() {
            data object ThisWeek: Week()
            data object LastWeek: Week()
        }

        sealed class Month: Past() {
            data object ThisMonth: Month()
            data object LastMonth: Month()
        }

        sealed class Year: Past() {
            data object ThisYear: Year()
            data object LastYear: Year()
        }
    }


    sealed class Future: DynamicRange() {
        data class NextXDays(val dayCount: Int): Future() {
            init {
                // This is the same lower bound as LastXDays, written as greater than zero.
                require(dayCount > 0)
            }
        }

        sealed class Week: Future() {
            data object ThisWeek: Week()
            data object NextWeek: Week()
            data object ThisAndNextWeek: Week()
        }

        sealed class Month: Future() {
            data object ThisMonth: Month()
            data object NextMonth: Month()
        }

        sealed class Year: Future() {
            data object ThisYear: Year()
            data object NextYear: Year()
        }
    }

}
