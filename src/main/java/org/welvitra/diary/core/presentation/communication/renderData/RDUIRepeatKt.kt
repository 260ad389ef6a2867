/*
 * Turns each UIRepeat variant into the RDUIRepeat variant of the same name. Numeric fields are
 * copied as they are, and nested days, theme, block and period type are converted with their own
 * toRD functions.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.ui.UIRepeat

fun UIRepeat.toRD(): RDUIRepeat = when (this) {
    is UIRepeat.ExactDays.EveryNumberOfDays -> RDUIRepeat.ExactDays.EveryNumberOfDays(
        numberOfDays
    )
    is UIRepeat.ExactDays.DaysOfWeek -> RDUIRepeat.ExactDays.DaysOfWeek(daysOfWeek.map { it.toRD() })
    is UIRepeat.ExactDays.EveryNumberOfWeeks -> RDUIRepeat.ExactDays.EveryNumberOfWeeks(
        numberOfWeeks
    )
    is UIRepeat.ExactDays.EveryNumberOfMonths -> RDUIRepeat.ExactDays.EveryNumberOfMonths(
        days.map { it.toRD() },
        numberOfMonths
    )
    is UIRepeat.DaysOfTheme -> RDUIRepeat.DaysOfTheme(dayTheme.toRD())
    is UIRepeat.DaysWithBlock -> RDUIRepeat.DaysWithBlock(dayBlock.toRD())
    is UIRepeat.DaysAfterLastStart -> RDUIRepeat.DaysAfterLastStart(daysAfterLastStart)
    is UIRepeat.DaysAfterLastEnd -> RDUIRepeat.DaysAfterLastEnd(daysAfterLastEnd)
    is UIRepeat.NumberOfDaysPerPeriod -> RDUIRepeat.NumberOfDaysPerPeriod(
        numberOfDays,
        periodType.toRD(),
        startDateOffset,
        interval
    )
}
