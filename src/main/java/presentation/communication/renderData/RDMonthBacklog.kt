/*
 * Holds a month's backlog for display: the calendar sessions that belong to the whole month, plus
 * one backlog per week.
 */
package presentation.communication.renderData

data class RDMonthBacklog(
        val month: presentation.communication.renderData.RDDateTimeMonth,
        val forMonth: List<presentation.communication.renderData.RDUIScheduledItem.Planner.CalendarSession>,
        val weeks: List<presentation.communication.renderData.RDWeekBacklog>
)
