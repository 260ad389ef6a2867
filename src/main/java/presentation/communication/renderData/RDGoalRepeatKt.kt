/*
 * Converts a domain GoalRepeat into its render-data form, carrying the week start only for weekly
 * repeats.
 */
@file:JvmName("RDGoalRepeatKt")

package presentation.communication.renderData

import entity.support.objective.GoalRepeat

fun GoalRepeat.toRD(): RDGoalRepeat = when (this) {
    is GoalRepeat.Weekly -> RDGoalRepeat.Weekly(weekStart.toRD())
    is GoalRepeat.Monthly -> RDGoalRepeat.Monthly
    is GoalRepeat.Yearly -> RDGoalRepeat.Yearly
}
