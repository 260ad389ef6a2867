/*
 * Lists how often a goal repeats: monthly, yearly, or weekly from a chosen weekday.
 */
package entity.support.objective

import entity.support.WeekDay

sealed class GoalRepeat {
    data object Monthly : GoalRepeat()
    data class Weekly(val weekStart: WeekDay) : GoalRepeat()
    data object Yearly : GoalRepeat()
}
