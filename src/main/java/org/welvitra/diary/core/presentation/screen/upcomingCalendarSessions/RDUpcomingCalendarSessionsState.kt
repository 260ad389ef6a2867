/*
 * Holds the render-ready snapshot of the upcoming calendar sessions screen: the session list,
 * organizer filter, date range, priorities and backlog flag, added on top of RDState's shared
 * fields.
 */
package org.welvitra.diary.core.presentation.screen.upcomingCalendarSessions

import presentation.communication.renderData.RDDateRange
import presentation.communication.renderData.RDOrganizerFilter
import presentation.communication.renderData.RDPriority
import presentation.communication.renderData.RDState
import org.welvitra.diary.core.presentation.communication.renderData.RDUIScheduledDateItem

data class RDUpcomingCalendarSessionsState(
    val sessions: List<RDUIScheduledDateItem.CalendarSession>? = null,
    val filter : RDOrganizerFilter? = null,
    val includeBacklog: Boolean,
    val range: RDDateRange?,
    val priority: List<RDPriority>?
) : RDState()
