/*
 * Render-data view of one week: its days, targets and high-priority themes.
 */
package presentation.communication.renderData

data class RDWeekPlan(
    val week: RDDateTimeWeek,
    val days: List<RDDayPlan>,
    val targets: List<RDUIScheduledItem>,
    val highPriorityThemes: List<RDUIItem.Valid>,
)
