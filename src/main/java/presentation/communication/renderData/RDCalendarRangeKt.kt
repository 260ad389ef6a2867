/*
 * Converts calendar ranges in both directions between the core CalendarRange and its render-data
 * form, keeping the same variant and its value.
 */
@file:JvmName("RDCalendarRangeKt")

package presentation.communication.renderData

import entity.support.CalendarRange

fun CalendarRange.toRD(): RDCalendarRange {
    // The when has no else branch, so a new CalendarRange variant without a matching branch stops
    // compilation.
    return when (this) {
        is CalendarRange.Month -> RDCalendarRange.Month(this.month.toRD())
        is CalendarRange.Week -> RDCalendarRange.Week(this.week.toRD())
        is CalendarRange.Year -> RDCalendarRange.Year(this.year)
    }
}


/**
 * Month and Week depend on their own toCore conversions, and Year copies the Int.
 */
fun RDCalendarRange.toCore(): CalendarRange {
    return when (this) {
        is RDCalendarRange.Month -> CalendarRange.Month(this.month.toCore())
        is RDCalendarRange.Week -> CalendarRange.Week(this.week.toCore())
        is RDCalendarRange.Year -> CalendarRange.Year(this.year)
    }
}
