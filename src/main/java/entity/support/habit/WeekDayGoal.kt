/*
 * Pairs a weekday with an optional goal, which may be null.
 */
package entity.support.habit

import entity.support.WeekDay

data class WeekDayGoal(
    val weekDay: WeekDay,
    val goal: Int?
)
