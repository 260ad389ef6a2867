/*
 * Holds the mutable state of the upcoming calendar sessions screen: the organizer filter, backlog
 * flag, date range, and the priority and block filters. The loaded sessions stay null until
 * gotData stores a result and triggers a render.
 */
package org.welvitra.diary.core.presentation.screen.upcomingCalendarSessions

import business.data.search.OrganizerFilter
import component.BlockFilter
import entity.support.Priority
import entity.support.ui.UIScheduledDateItem
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.architecture.ViewState

class UpcomingCalendarSessionsViewState(
    var filter: OrganizerFilter?,
    var includeBacklog: Boolean,
    var range: DateRange?,
    var priority: List<Priority>?,
    var block: List<BlockFilter>?,
    var sessions: List<UIScheduledDateItem.CalendarSession>? = null
) : ViewState() {

    /**
     * Only delegates to the base, so the fields declared here keep their values across a reset.
     */
    override fun reset() {
        super.reset()
    }

    /**
     * Overwrites every field together, storing showBacklog as includeBacklog, before rendering. It
     * returns this same instance.
     */
    fun gotData(sessions: List<UIScheduledDateItem.CalendarSession>, filter: OrganizerFilter?, range: DateRange?, showBacklog: Boolean, priority: List<Priority>?, block: List<BlockFilter>?): UpcomingCalendarSessionsViewState {
        this.sessions = sessions
        this.filter = filter
        this.range = range
        this.priority = priority
        includeBacklog = showBacklog
        this.block = block

        renderContent()
        return this
    }
}
