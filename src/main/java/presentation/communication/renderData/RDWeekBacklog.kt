/*
 * Render data for one week's backlog: the week and its calendar-session items.
 */
package presentation.communication.renderData

data class RDWeekBacklog(
        val week: RDDateTimeWeek,
        val items : List<RDUIScheduledItem.Planner.CalendarSession>
)
