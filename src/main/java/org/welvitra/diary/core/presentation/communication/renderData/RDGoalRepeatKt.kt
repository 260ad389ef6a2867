/*
 * Converts a domain GoalRepeat into its render form, case by case.
 */
@file:JvmName("RDGoalRepeatKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.objective.GoalRepeat

fun GoalRepeat.toRD(): RDGoalRepeat {
    // With no else branch, a new GoalRepeat case breaks compilation until it is mapped here;
    // Weekly converts its week start through that day's own toRD.
    return when(this) {
        is GoalRepeat.Monthly -> RDGoalRepeat.Monthly
        is GoalRepeat.Yearly -> RDGoalRepeat.Yearly
        is GoalRepeat.Weekly -> RDGoalRepeat.Weekly(weekStart.toRD())
    }
}
