/*
 * Holds a month's plan for display: the month, a plan for each day and the month's planner
 * targets.
 */
package presentation.communication.renderData

data class RDMonthPlan(
        val month: presentation.communication.renderData.RDDateTimeMonth,
        val days: List<presentation.communication.renderData.RDDayPlan>,
        val targets: List<presentation.communication.renderData.RDUIScheduledItem.Planner>
)
