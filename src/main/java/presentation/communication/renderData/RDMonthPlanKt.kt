/*
 * Converts a MonthPlan to RDMonthPlan by converting each day plan and turning each target into a
 * planner item.
 */
package presentation.communication.renderData

import operation.scheduler.MonthPlan

fun MonthPlan.toRD(): RDMonthPlan = RDMonthPlan(
        month.toRD(),
        days.map { it.toRD() },
        targets.map { it.toRDUIPlannerItem() }
)
