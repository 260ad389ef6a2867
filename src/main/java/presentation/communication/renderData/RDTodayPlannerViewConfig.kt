/*
 * Immutable render-data snapshot of the today planner view's settings: a date, an all-day minimize
 * flag and minimized block identifiers.
 */
package presentation.communication.renderData

data class RDTodayPlannerViewConfig(
    val date: RDDateTimeDate,
    val minimizeAllDay: Boolean,
    val minimizedBlocks: List<String>
)
