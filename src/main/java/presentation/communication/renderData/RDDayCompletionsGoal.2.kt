package presentation.communication.renderData

import entity.support.habit.DayCompletionsGoal

/**
 * With no else branch, a new goal variant fails compilation until mapped here.
 */
fun DayCompletionsGoal.toRD(): RDDayCompletionsGoal = when (this) {
    is DayCompletionsGoal.None -> RDDayCompletionsGoal.None
    is DayCompletionsGoal.Constant -> RDDayCompletionsGoal.Constant(this.goal)
    is DayCompletionsGoal.ByDayOfWeek ->
        RDDayCompletionsGoal.ByDayOfWeek(this.perDay.map { it.toRD() })
}
