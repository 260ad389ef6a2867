/*
 * Casts the argument to a calendar session, throwing when it is null or another type.
 */
package business.useCase

import entity.ScheduledDateItem

internal object AddSubtasksInvokeAsCalendarSession : (Any?) -> ScheduledDateItem.CalendarSession {
    override fun invoke(it: Any?): ScheduledDateItem.CalendarSession {
        return it as ScheduledDateItem.CalendarSession
    }

}
