package org.welvitra.diary.appcore.entity.todo

import org.welvitra.diary.core.component.DateTimeDate

/**
 * Adds exactly one interval. Unlike nextStartDate, no cycle offset is applied.
 */
fun DateTimeDate.plusRepeatInterval(repeatInterval: TodoRepeatInterval): DateTimeDate {
    return this.plusPeriod(repeatInterval.period)
}
