/*
 * Defines statistics periods of a week, a month or a year, and for each one steps a start date
 * forward or back by one period and finds the period's inclusive last day.
 */
package business.useCase

import org.welvitra.diary.core.component.DateTimeDate

/**
 * Each subtype uses one unit for both stepping and the end date, so nextStart always lands on the
 * day after getDateEnd.
 */
sealed class StatisticsRangeType {
    abstract fun getDateEnd(dateStart: DateTimeDate): DateTimeDate
    abstract fun nextStart(currentStart: DateTimeDate): DateTimeDate
    abstract fun previousStart(currentStart: DateTimeDate): DateTimeDate
    object Week: StatisticsRangeType() {
        override fun nextStart(currentStart: DateTimeDate): DateTimeDate {
            return currentStart.plusWeeks(1)
        }

        override fun previousStart(currentStart: DateTimeDate): DateTimeDate {
            return currentStart.plusWeeks(-1)
        }

        override fun getDateEnd(dateStart: DateTimeDate): DateTimeDate {
            // Subtracting one day makes the end inclusive, so a range starting on a Monday ends on
            // the following Sunday.
            return dateStart.plusWeeks(1).plusDays(-1)
        }
    }

    object Month: StatisticsRangeType() {
        override fun nextStart(currentStart: DateTimeDate): DateTimeDate {
            return currentStart.plusMonths(1)
        }

        override fun previousStart(currentStart: DateTimeDate): DateTimeDate {
            return currentStart.plusMonths(-1)
        }

        override fun getDateEnd(dateStart: DateTimeDate): DateTimeDate {
            // A range starting on the 1st of a month ends on that month's last day.
            return dateStart.plusMonths(1).plusDays(-1)
        }
    }

    object Year: StatisticsRangeType() {
        override fun nextStart(currentStart: DateTimeDate): DateTimeDate {
            return currentStart.plusYears(1)
        }

        override fun previousStart(currentStart: DateTimeDate): DateTimeDate {
            return currentStart.plusYears(-1)
        }

        override fun getDateEnd(dateStart: DateTimeDate): DateTimeDate {
            // A range starting on the 5th of March ends on the 4th of March in the following year.
            return dateStart.plusYears(1).plusDays(-1)
        }
    }
}
