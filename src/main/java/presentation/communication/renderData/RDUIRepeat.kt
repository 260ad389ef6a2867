/*
 * Converts a UI repeat rule into a serializable render-data mirror with the same variant tree. The
 * toRD extension picks the matching RDUIRepeat subclass for each UIRepeat case and copies its
 * fields, converting nested week days, days of month, period types and items through their own
 * toRD functions.
 */
package presentation.communication.renderData

import entity.support.WeekDay
import entity.ui.UIRepeat
import kotlinx.serialization.Serializable

/**
 * Because this when is used as an expression, it must stay exhaustive, so a new UIRepeat case will
 * not compile until it gets a branch here.
 */
fun UIRepeat.toRD() = when (this) {
    is UIRepeat.ExactDays.EveryNumberOfDays -> RDUIRepeat.ExactDays.EveryNumberOfDays(
        this.numberOfDays
    )
    is UIRepeat.ExactDays.DaysOfWeek -> RDUIRepeat.ExactDays.DaysOfWeek(
        this.daysOfWeek.map(WeekDay::toRD)
    )
    is UIRepeat.ExactDays.EveryNumberOfWeeks -> RDUIRepeat.ExactDays.EveryNumberOfWeeks(
        this.numberOfWeeks
    )
    is UIRepeat.ExactDays.EveryNumberOfMonths -> RDUIRepeat.ExactDays.EveryNumberOfMonths(
        this.days.map { it.toRD() },
        this.numberOfMonths
    )
    is UIRepeat.DaysOfTheme -> RDUIRepeat.DaysOfTheme(this.dayTheme.toRD())
    is UIRepeat.DaysWithBlock -> RDUIRepeat.DaysWithBlock(this.dayBlock.toRD())
    is UIRepeat.DaysAfterLastStart -> RDUIRepeat.DaysAfterLastStart(
        this.daysAfterLastStart
    )
    is UIRepeat.DaysAfterLastEnd -> RDUIRepeat.DaysAfterLastEnd(
        this.daysAfterLastEnd
    )
    is UIRepeat.NumberOfDaysPerPeriod -> RDUIRepeat.NumberOfDaysPerPeriod(
        this.numberOfDays,
        this.periodType.toRD(),
        this.startDateOffset,
        this.interval
    )

}

@Serializable
sealed class RDUIRepeat {

    /**
     * toRD passes these arguments by position in the order numberOfDays, periodType,
     * startDateOffset, interval; reordering the Int fields would still compile but silently swap
     * their values.
     */
    @Serializable
    data class NumberOfDaysPerPeriod(
        val numberOfDays: Int,
        val periodType: RDPeriodType,
        val startDateOffset: Int,
        val interval: Int,
    ) : RDUIRepeat()

    @Serializable
    data class DaysAfterLastStart(val daysAfterLastStart: Int) : RDUIRepeat()

    @Serializable
    data class DaysAfterLastEnd(val daysAfterLastEnd: Int) : RDUIRepeat()

    /**
     * Groups the rules that name exact calendar days, so consumers can match all of them with a
     * single is ExactDays check.
     */
    @Serializable
    sealed class ExactDays : RDUIRepeat() {
        @Serializable
        data class DaysOfWeek(val daysOfWeek: List<RDWeekDay>) : ExactDays()

        @Serializable
        data class EveryNumberOfDays(val numberOfDays: Int) : ExactDays()

        @Serializable
        data class EveryNumberOfWeeks(val numberOfWeeks: Int) : ExactDays()

        @Serializable
        data class EveryNumberOfMonths(val days: List<RDDayOfMonth>, val numberOfMonths: Int) : ExactDays()
    }

    @Serializable
    data class DaysOfTheme(val dayTheme: RDUIItem) : RDUIRepeat()


    @Serializable
    data class DaysWithBlock(val dayBlock: RDUIItem) : RDUIRepeat()
}
