package presentation.communication.renderData

import entity.support.WeekDay
import entity.ui.UIRepeat

/**
 * Converts each repeat rule to render data, passing counts, offsets and intervals through
 * unchanged. Day lists keep their order and length. With no else branch, a new UIRepeat case
 * breaks compilation until it is mapped here.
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
