/*
 * Models which day of a month something falls on, as render data built from the schedule
 * component's DayOfMonth by toRD. Each variant's init check rejects out-of-range offsets when it
 * is constructed, so a bad source value fails during conversion.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import component.schedule.DayOfMonth

/**
 * Week-day variants also convert the weekday; day, offset and weekOffset pass through unchanged.
 */
fun DayOfMonth.toRD(): RDDayOfMonth = when (this) {
    is DayOfMonth.Day -> RDDayOfMonth.Day(this.day)
    is DayOfMonth.LastDay -> RDDayOfMonth.LastDay(this.offset)
    is DayOfMonth.FirstWeekDay -> RDDayOfMonth.FirstWeekDay(this.weekDay.toRD(), this.weekOffset)
    is DayOfMonth.LastWeekDay -> RDDayOfMonth.LastWeekDay(this.weekDay.toRD(), this.weekOffset)
}

sealed class RDDayOfMonth {
    /**
     * Unlike the other variants, this one has no range check, so any Int is accepted.
     */
    data class Day(val day: Int): RDDayOfMonth()
    data class LastDay(val offset: Int): RDDayOfMonth() {
        init {
            // Accepts 0 through 30; 31 or any negative value makes require throw
            // IllegalArgumentException.
            require(offset in 0..<31)
        }
    }
    data class FirstWeekDay(val weekDay: RDWeekDay, val weekOffset: Int): RDDayOfMonth() {
        init {
            // Accepts 0 through 4; 5 throws IllegalArgumentException.
            require(weekOffset in 0..<5)
        }
    }
    data class LastWeekDay(val weekDay: RDWeekDay, val weekOffset: Int): RDDayOfMonth() {
        init {
            // Same 0 through 4 rule as FirstWeekDay.
            require(weekOffset in 0..<5)
        }
    }
}
