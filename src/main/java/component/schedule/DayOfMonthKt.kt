/*
 * Checks whether a date matches a day-of-month rule, counting either from the start or from the
 * end of the month.
 */
package component.schedule

import entity.support.WeekDay

import org.welvitra.diary.core.component.DateTimeDate

fun DayOfMonth.isValid(date: DateTimeDate): Boolean {
    return when (this) {
        is DayOfMonth.Day -> day == date.day
        is DayOfMonth.LastDay -> date.day == date.getDateTimeMonth().daysTotal - offset
        is DayOfMonth.FirstWeekDay -> {
            val dayOfWeek = date.dayOfWeek

            // Zero-based week index from the start of the month: day 8 gives 7/7=1, so only the
            // second such weekday matches offset 1.
            dayOfWeek == weekDay && (date.day - 1) / 7 == weekOffset
        }
        is DayOfMonth.LastWeekDay -> {
            val dayOfWeek = date.dayOfWeek

            // Counts whole weeks back from the month end: in a 30-day month, day 24 gives 6/7=0,
            // the last such weekday.
            dayOfWeek == weekDay && (date.getDateTimeMonth().daysTotal - date.day) / 7 == weekOffset
        }
    }
}

@Deprecated("weekStart is no longer used", ReplaceWith("isValid(date)"))
fun DayOfMonth.isValid(date: DateTimeDate, @Suppress("UNUSED_PARAMETER") weekStart: WeekDay) = isValid(date)
