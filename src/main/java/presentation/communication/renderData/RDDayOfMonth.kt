package presentation.communication.renderData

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
