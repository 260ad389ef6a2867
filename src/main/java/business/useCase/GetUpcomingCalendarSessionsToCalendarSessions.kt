/*
 * Treats a list of scheduled date items as calendar sessions.
 */
package business.useCase

import entity.ScheduledDateItem
import entity.ScheduledDateItem.CalendarSession

class GetUpcomingCalendarSessionsToCalendarSessions : (List<ScheduledDateItem>) -> List<CalendarSession> {
    override fun invoke(it: List<ScheduledDateItem>): List<CalendarSession> {
        // Erasure leaves the elements unchecked, so every item must be a CalendarSession.
        return it as List<CalendarSession>
    }
}
