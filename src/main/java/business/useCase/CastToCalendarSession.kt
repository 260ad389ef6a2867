/*
 * Performs an unchecked cast of any value to a calendar session. It throws when the value is null
 * or of another type.
 */
package business.useCase

import entity.ScheduledDateItem

object CastToCalendarSession : (Any?) -> ScheduledDateItem.CalendarSession {
    override fun invoke(it: Any?): ScheduledDateItem.CalendarSession {
        return it as ScheduledDateItem.CalendarSession
    }
}
