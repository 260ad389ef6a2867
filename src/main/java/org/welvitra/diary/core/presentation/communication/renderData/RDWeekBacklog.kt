/*
 * Render data pairing a week with its backlog calendar sessions.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDWeekBacklog(
    val week: RDDateTimeWeek,
    val items: List<RDUIScheduledDateItem.CalendarSession>
)
