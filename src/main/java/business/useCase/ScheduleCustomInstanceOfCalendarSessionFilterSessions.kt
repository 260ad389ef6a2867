/*
 * Narrows a list of scheduled items to its CalendarSession entries and keeps their order. An empty
 * list, or one with no sessions, yields an empty list.
 */
package business.useCase

import entity.ScheduledDateItem

object ScheduleCustomInstanceOfCalendarSessionFilterSessions : (List<ScheduledDateItem>) -> List<ScheduledDateItem.CalendarSession> {
    override fun invoke(p1: List<ScheduledDateItem>): List<ScheduledDateItem.CalendarSession> = p1.filterIsInstance<ScheduledDateItem.CalendarSession>()
}
