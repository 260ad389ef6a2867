/*
 * Casts a value to CalendarSession. A null argument or another type makes the cast throw.
 */
package business.useCase

import entity.ScheduledDateItem

object PrepareForCalendarSessionOfTypeCastSecond : (Any?) -> ScheduledDateItem.CalendarSession {
    override fun invoke(p1: Any?): ScheduledDateItem.CalendarSession = p1 as ScheduledDateItem.CalendarSession
}
