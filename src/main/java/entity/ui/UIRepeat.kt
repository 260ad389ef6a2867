/*
 * Describes each kind of repeat rule in a form ready for display, as a sealed hierarchy so that
 * matching over it must cover every case.
 */
package entity.ui

import component.schedule.DayOfMonth
import component.schedule.PeriodType

import entity.DayBlockInfo
import entity.DayThemeInfo
import entity.support.UIItem
import entity.support.WeekDay

sealed class UIRepeat {
    /**
     * Nested sealed group for the rules that pick days by fixed counts, by weekdays or by days of
     * the month.
     */
    sealed class ExactDays: UIRepeat() {
        data class EveryNumberOfDays(val numberOfDays: Int): ExactDays()
        data class DaysOfWeek(val daysOfWeek: List<WeekDay>): ExactDays()
        data class EveryNumberOfWeeks(val numberOfWeeks: Int): ExactDays()
        data class EveryNumberOfMonths(val days: List<DayOfMonth>, val numberOfMonths: Int): ExactDays()
    }

    /**
     * Holds a resolved UI item rather than a bare reference, so building it from a stored rule
     * needs repository lookups.
     */
    data class DaysOfTheme(val dayTheme: UIItem<DayThemeInfo>): UIRepeat()
    data class DaysWithBlock(val dayBlock: UIItem<DayBlockInfo>): UIRepeat()
    data class DaysAfterLastStart(val daysAfterLastStart: Int): UIRepeat()
    data class DaysAfterLastEnd(val daysAfterLastEnd: Int): UIRepeat()
    data class NumberOfDaysPerPeriod(
        val numberOfDays: Int,
        val periodType: PeriodType,
        val startDateOffset: Int,
        val interval: Int
    ): UIRepeat()
}
