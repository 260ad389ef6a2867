/*
 * Converts a core weekday goal to render data, passing the goal through unchanged.
 */
package presentation.communication.renderData

import entity.support.habit.WeekDayGoal

fun WeekDayGoal.toRD() = RDWeekDayGoal(
    weekDay = weekDay.toRD(),
    goal = goal,
)
