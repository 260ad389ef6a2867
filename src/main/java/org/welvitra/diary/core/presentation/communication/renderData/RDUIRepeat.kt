/*
 * A sealed set of data classes describing how a repeat rule can be given: theme or block days,
 * days after the last start or end, a count of days per period, or exact days.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUIRepeat {

    data class DaysOfTheme(val dayTheme: RDUIItem) : RDUIRepeat()

    data class DaysWithBlock(val dayBlock: RDUIItem) : RDUIRepeat()

    data class DaysAfterLastStart(val daysAfterLastStart: Int) : RDUIRepeat()

    data class DaysAfterLastEnd(val daysAfterLastEnd: Int) : RDUIRepeat()

    data class NumberOfDaysPerPeriod(
            val numberOfDays: Int,
            val periodType: RDPeriodType,
            val startDateOffset: Int,
            val interval: Int
    ) : RDUIRepeat()

    /**
     * A nested sealed subtype, so a `when` can match all exact-day rules in one branch or each of
     * them separately.
     */
    sealed class ExactDays : RDUIRepeat() {

        data class DaysOfWeek(val daysOfWeek: List<RDWeekDay>) : ExactDays()

        data class EveryNumberOfDays(val numberOfDays: Int) : ExactDays()

        data class EveryNumberOfWeeks(val numberOfWeeks: Int) : ExactDays()

        data class EveryNumberOfMonths(val days: List<RDDayOfMonth>, val numberOfMonths: Int) : ExactDays()

    }
}
