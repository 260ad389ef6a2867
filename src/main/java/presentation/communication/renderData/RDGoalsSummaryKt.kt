/*
 * Converts GoalsSummary to RDGoalsSummary; all three Int arguments are positional, so their order
 * must match.
 */
@file:JvmName("RDGoalsSummaryKt")

package presentation.communication.renderData

import ui.GoalsSummary

fun GoalsSummary.toRD(): RDGoalsSummary =
    RDGoalsSummary(
        total, active, inactive
    )
