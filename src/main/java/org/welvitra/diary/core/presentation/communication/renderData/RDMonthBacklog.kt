/*
 * Render data for one month's backlog: month-level calendar sessions plus per-week backlogs.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDMonthBacklog(
    val month: RDDateTimeMonth,
    val forMonth: List<RDUIScheduledDateItem.CalendarSession>,
    val weeks: List<RDWeekBacklog>
)
