/*
 * Models the seven weekdays as singletons indexed from Monday 0 to Sunday 6, with lookup by that
 * index or by the current date.
 */
package org.welvitra.diary.appcore.entity.habit

import org.joda.time.DateTime

sealed class WeekDay(val daysFromWeekStart: Int) {
    object Monday: WeekDay(0)
    object Tuesday: WeekDay(1)
    object Wednesday: WeekDay(2)
    object Thursday: WeekDay(3)
    object Friday: WeekDay(4)
    object Saturday: WeekDay(5)
    object Sunday: WeekDay(6)

    companion object {
        fun fromInt(daysFromWeekStartISO: Int) = when (daysFromWeekStartISO) {
            0 -> Monday
            1 -> Tuesday
            2 -> Wednesday
            3 -> Thursday
            4 -> Friday
            5 -> Saturday
            6 -> Sunday
            else -> throw IllegalArgumentException("WeekDay from daysFromWeekStart $daysFromWeekStartISO")
        }

        /**
         * Joda dayOfWeek runs from 1 (Monday) to 7 (Sunday), so subtracting one maps Sunday's 7 to
         * index 6.
         */
        fun ofToday() = fromInt(DateTime().dayOfWeek - 1)
    }

}
