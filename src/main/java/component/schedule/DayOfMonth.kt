package component.schedule

import entity.support.WeekDay

import org.welvitra.diary.core.component.DateTimeMonth

sealed class DayOfMonth {
    data class Day(val day: Int): DayOfMonth() {
        init {
            require(day in 1..31)
        }
        fun isValid(month: DateTimeMonth): Boolean {
            return day <= month.daysTotal //this month has enough days like the 'Day', e.g 30 day of june, 31 day of july, 31 day of august..
        }
    }
    /**
     * offset counts back from the month's last day: 0 is the last day, 1 the day before it.
     */
    data class LastDay(val offset: Int = 0): DayOfMonth() {
        init {
            require(offset in 0..20)
        }
    }
    /**
     * weekOffset 0 is the first such weekday in the month, 4 the fifth.
     */
    data class FirstWeekDay(val weekDay: WeekDay, val weekOffset: Int = 0): DayOfMonth() {
        init {
            require(weekOffset in 0..4)
        }
    }
    data class LastWeekDay(val weekDay: WeekDay, val weekOffset: Int = 0): DayOfMonth() {
        init {
            require(weekOffset in 0..4)
        }
    }
}
