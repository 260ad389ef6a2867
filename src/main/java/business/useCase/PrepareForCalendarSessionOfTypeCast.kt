/*
 * Casts any value to CalendarSession. Null or any other type makes the cast throw.
 */
package business.useCase

import entity.ScheduledDateItem

object PrepareForCalendarSessionOfTypeCast : (Any?) -> ScheduledDateItem.CalendarSession {
    override fun invoke(it: Any?): ScheduledDateItem.CalendarSession = it as ScheduledDateItem.CalendarSession
}
