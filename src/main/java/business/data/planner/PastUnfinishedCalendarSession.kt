package business.data.planner

import entity.support.ui.UIScheduledDateItem

/**
 * Pairs one past, still-unfinished calendar session with the resolution chosen for it.
 */
data class PastUnfinishedCalendarSession(
    val session: UIScheduledDateItem.CalendarSession,
    val resolution: PastUnfinishedCalendarSessionResolution
)
