/*
 * Rules that remove dates from a repeat: chosen weekdays, days of the month, themed days or days
 * with a block.
 */
package component.schedule

import entity.support.WeekDay

sealed class RepeatException {
    data class DaysOfWeek(val daysOfWeek: List<WeekDay>): RepeatException() {
        init {
            // At most six weekdays, so at least one weekday is never excluded.
            require(daysOfWeek.size < 7)
        }
    }

    data class DaysOfMonth(val daysOfMonth: List<DayOfMonth>): RepeatException()

    data class DaysOfTheme(val dayTheme: String): RepeatException()

    data class DaysWithBlock(val dayBlock: String): RepeatException()
}
