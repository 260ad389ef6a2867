/*
 * Models the seven weekdays as singletons numbered from an ISO week start, Monday 0 through Sunday
 * 6, built from a raw offset or from Klock's DayOfWeek.
 */
package entity.support

import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.DayOfWeek

sealed class WeekDay(val daysFromISOWeekStart: Int) {
    companion object {
        /**
         * This is the inverse of daysFromISOWeekStart, and values outside 0..6 throw
         * IllegalArgumentException.
         */
        fun fromInt(daysFromWeekStartISO: Int): WeekDay = when(daysFromWeekStartISO) {
            0 -> Monday
            1 -> Tuesday
            2 -> Wednesday
            3 -> Thursday
            4 -> Friday
            5 -> Saturday
            6 -> Sunday
            else ->  throw IllegalArgumentException("WeekDay from daysFromWeekStart $daysFromWeekStartISO")
        }

        /**
         * Reads the local clock and zone through Klock, so near midnight the answer depends on the
         * device zone.
         */
        fun ofToday(): WeekDay = fromKlock(DateTimeTz.nowLocal().dayOfWeek)

        /**
         * Mapping is by name, not by Klock's own numbering, so Sunday gets offset 6 here.
         */
        fun fromKlock(dayOfWeek: DayOfWeek): WeekDay = when(dayOfWeek) {
            DayOfWeek.Sunday -> Sunday
            DayOfWeek.Monday -> Monday
            DayOfWeek.Tuesday -> Tuesday
            DayOfWeek.Wednesday -> Wednesday
            DayOfWeek.Thursday -> Thursday
            DayOfWeek.Friday -> Friday
            DayOfWeek.Saturday -> Saturday
        }
    }

    data object Monday: WeekDay(0)
    data object Tuesday: WeekDay(1)
    data object Wednesday: WeekDay(2)
    data object Thursday: WeekDay(3)
    data object Friday: WeekDay(4)
    data object Saturday: WeekDay(5)
    data object Sunday: WeekDay(6)
}
