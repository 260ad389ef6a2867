package org.welvitra.diary.utils.extensionFunction

import org.welvitra.diary.R
import org.welvitra.diary.appcore.entity.habit.WeekDay
import org.welvitra.diary.appcore.entity.todo.TodoRepeatInterval

/** The weekday's name ("Monday" ...). */
fun WeekDay.asString(): String = getString(when (this) {
    // There is no else branch, so a new WeekDay constant fails to compile until it gets a string
    // here.
    WeekDay.Monday -> R.string.monday
    WeekDay.Tuesday -> R.string.tuesday
    WeekDay.Wednesday -> R.string.wednesday
    WeekDay.Thursday -> R.string.thursday
    WeekDay.Friday -> R.string.friday
    WeekDay.Saturday -> R.string.saturday
    WeekDay.Sunday -> R.string.sunday
})

/** How often the todo repeats ("Everyday", "Every 3 weeks" ...). */
fun TodoRepeatInterval.asString(): String = when (this) {
    is TodoRepeatInterval.Days -> if (length == 1) getString(R.string.everyday) else getString(R.string.every_x_days, length)
    is TodoRepeatInterval.Weeks -> if (length == 1) getString(R.string.every_week) else getString(R.string.every_x_weeks, length)
    is TodoRepeatInterval.Months -> if (length == 1) getString(R.string.every_month) else getString(R.string.every_x_months, length)
}
