/*
 * Converts a domain CalendarRange into an RDCalendarRange, calling toRD on week and month values.
 */
@file:JvmName("RDCalendarRangeKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.CalendarRange

fun CalendarRange.toRD(): RDCalendarRange {
    // Year holds a raw Int, so it is copied unchanged with no conversion call.
    return when (this) {
        is CalendarRange.Week -> RDCalendarRange.Week(this.week.toRD())
        is CalendarRange.Month -> RDCalendarRange.Month(this.month.toRD())
        is CalendarRange.Year -> RDCalendarRange.Year(this.year)
    }
}
